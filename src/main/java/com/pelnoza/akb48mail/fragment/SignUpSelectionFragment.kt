/*
 * Creates selection fragments for choosing a sign-up country or prefecture. Each factory puts the
 * title, the item list and the checked position into the fragment's arguments under titleKey,
 * itemsKey and checkedItemPositionKey. The two factories differ only in the title string and the
 * list they pack.
 */
package com.pelnoza.akb48mail.fragment

import android.content.Context
import android.os.Bundle
import com.pelnoza.akb48mail.R

class SignUpSelectionFragment: BaseSelectionFragment() {

    companion object {
        fun newCountryInstance(checkedItemPosition: Int,
                               countryList: List<String>,
                               context: Context
        ): SignUpSelectionFragment {
            return SignUpSelectionFragment().also { fragment ->
                Bundle().also { bundle ->
                    run {
                        bundle.putString(titleKey, context.getString(R.string.sign_up_country))
                        // The list is stored as a String array in its given order, so
                        // checkedItemPosition counts into that order; for example, 0 marks the
                        // first entry.
                        bundle.putStringArray(itemsKey, countryList.toTypedArray())
                        bundle.putInt(checkedItemPositionKey, checkedItemPosition)
                    }
                    fragment.arguments = bundle
                }
            }
        }

        fun newPrefectureInstance(checkedItemPosition: Int,
                                  prefectureList: List<String>,
                                  context: Context
        ): SignUpSelectionFragment {
            return SignUpSelectionFragment().also { fragment ->
                Bundle().also { bundle ->
                    run {
                        // Uses the same argument layout as newCountryInstance, with the prefecture
                        // title instead.
                        bundle.putString(titleKey, context.getString(R.string.sign_up_prefecture))
                        bundle.putStringArray(itemsKey, prefectureList.toTypedArray())
                        bundle.putInt(checkedItemPositionKey, checkedItemPosition)
                    }
                    fragment.arguments = bundle
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
