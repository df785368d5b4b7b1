/*
 * Builds one tutorial page from three resource ids kept in its arguments. newInstance packs a
 * drawable id and two string ids into a Bundle, and onCreateView reads them back into the page
 * binding. Only the message is turned into text here; the image and title go to the binding as raw
 * ids.
 */
package com.pelnoza.akb48mail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.BadgeBaseBinding

/**
 * One page of the tutorial: a picture, a title and a message.
 */
class TutorialFragment2 : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: BadgeBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.page_item_tutorial, container, false)
        val arguments = requireArguments()
        // getInt returns 0 for a missing key, so arguments set without this key give an id of 0
        // here.
        binding.setIconRes(arguments.getInt(BUNDLE_IMAGE))
        // The title view takes the string resource id itself.
        binding.setCount(arguments.getInt(BUNDLE_TITLE))
        // getString needs a valid string resource id; an id of 0 makes the resource lookup throw.
        binding.setLabel(getString(arguments.getInt(BUNDLE_MESSAGE)))
        return binding.root
    }

    companion object {
        private const val BUNDLE_IMAGE = "BUNDLE_IMAGE"
        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_MESSAGE = "BUNDLE_MESSAGE"

        fun newInstance(@DrawableRes image: Int, @StringRes title: Int, @StringRes message: Int): TutorialFragment2 {
            return TutorialFragment2().apply {
                val bundle = Bundle()
                bundle.putInt(BUNDLE_IMAGE, image)
                bundle.putInt(BUNDLE_TITLE, title)
                bundle.putInt(BUNDLE_MESSAGE, message)
                arguments = bundle
            }
        }
    }
}
