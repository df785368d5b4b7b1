/*
 * Builds the navigation action that opens the show_member destination with a CustomizedMember as
 * its argument. The member is put in a Bundle under the key "member", as a Parcelable or a
 * Serializable depending on which interface its class implements.
 */
package com.pelnoza.akb48mail.fragment.customize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.vo.CustomizedMember
import java.io.Serializable

class MemberFragmentDirections private constructor() {
  private data class ShowMember(
    val member: CustomizedMember
  ) : NavDirections {
    override fun getActionId(): Int = R.id.show_member

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a class implementing both interfaces is stored as a
      // Parcelable; a class implementing neither throws when the arguments are built.
      if (Parcelable::class.java.isAssignableFrom(CustomizedMember::class.java)) {
        result.putParcelable("member", this.member as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CustomizedMember::class.java)) {
        result.putSerializable("member", this.member as Serializable)
      } else {
        throw UnsupportedOperationException(CustomizedMember::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * This is the only way to obtain the action, because both constructors are private.
     */
    public fun showMember(member: CustomizedMember): NavDirections = ShowMember(member)
  }
}
