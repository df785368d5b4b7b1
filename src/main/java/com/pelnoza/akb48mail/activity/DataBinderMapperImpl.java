/*
 * Finds the generated data-binding class for an inflated layout. A static table turns each
 * R.layout id into a local number from 1 to 76. getDataBinder looks that number up and reads the
 * root view's tag. It then passes numbers 1–50 to bindFirstLayouts and numbers 51–76 to
 * bindSecondLayouts. Each switch case accepts only the exact tag string written for its layout and
 * builds the matching binding from the component and view; any other tag throws
 * IllegalArgumentException. The table is filled once in the static initializer before any lookup,
 * and collectDependencies names the library's base-adapters mapper for the framework to merge in.
 */
package com.pelnoza.akb48mail.activity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.CourseSettingBinding;
import com.pelnoza.akb48mail.activity.binding.LinearContainerBinding;
import com.pelnoza.akb48mail.activity.binding.TextLayoutBinding;
import com.pelnoza.akb48mail.activity.binding.ToolbarBinding;
import com.pelnoza.akb48mail.activity.binding.VerticalPagerBinding;
import com.pelnoza.akb48mail.activity.binding.RecyclerGroupBinding;
import com.pelnoza.akb48mail.activity.binding.ReceivedMemberCautionBinding;
import com.pelnoza.akb48mail.activity.binding.MemberListBinding;
import com.pelnoza.akb48mail.activity.binding.ProfileEditBinding;
import com.pelnoza.akb48mail.activity.binding.CustomizedMemberEditBinding;
import com.pelnoza.akb48mail.activity.binding.AlbumItemBinding;
import com.pelnoza.akb48mail.activity.binding.TextItemBinding;
import com.pelnoza.akb48mail.activity.binding.GroupMenuItemBinding;
import com.pelnoza.akb48mail.activity.binding.WebViewFragmentBinding;
import com.pelnoza.akb48mail.activity.binding.CustomizedMemberListBinding;
import com.pelnoza.akb48mail.activity.binding.PhotoItemBinding;
import com.pelnoza.akb48mail.activity.binding.TeamNameBinding;
import com.pelnoza.akb48mail.activity.binding.FilterBarBinding;
import com.pelnoza.akb48mail.activity.binding.EmptyMailBinding;
import com.pelnoza.akb48mail.activity.binding.MainDrawerBinding;
import com.pelnoza.akb48mail.activity.binding.SettingsDrawerBinding;
import com.pelnoza.akb48mail.activity.binding.SectionTitleBinding;
import com.pelnoza.akb48mail.activity.binding.MemberItemBinding;
import com.pelnoza.akb48mail.activity.binding.FilterNavigationBinding;
import com.pelnoza.akb48mail.activity.binding.EmptyMailBinding2;
import com.pelnoza.akb48mail.activity.binding.PhotoListBinding;
import com.pelnoza.akb48mail.activity.binding.PhotoItemBinding2;
import com.pelnoza.akb48mail.activity.binding.CourseItemBinding;
import com.pelnoza.akb48mail.activity.binding.ToolbarTitleBinding;
import com.pelnoza.akb48mail.activity.binding.RefreshRecyclerBinding;
import com.pelnoza.akb48mail.activity.binding.DialogBinding;
import com.pelnoza.akb48mail.activity.binding.SectionBinding;
import com.pelnoza.akb48mail.activity.binding.MemberActionBinding;
import com.pelnoza.akb48mail.activity.binding.ImageBinding;
import com.pelnoza.akb48mail.activity.binding.WebViewBinding2;
import com.pelnoza.akb48mail.activity.binding.ReceptionFragmentBinding;
import com.pelnoza.akb48mail.activity.binding.MemberItemBinding2;
import com.pelnoza.akb48mail.activity.binding.MailDetailBinding;
import com.pelnoza.akb48mail.activity.binding.MailListItemBinding;
import com.pelnoza.akb48mail.activity.binding.TopMessageBinding;
import com.pelnoza.akb48mail.activity.binding.SignUpBinding;
import com.pelnoza.akb48mail.activity.binding.GroupItemBinding;
import com.pelnoza.akb48mail.activity.binding.PhotoItemBinding3;
import com.pelnoza.akb48mail.activity.binding.SaveFavoriteBinding;
import com.pelnoza.akb48mail.activity.binding.CourseItemBinding2;
import com.pelnoza.akb48mail.activity.binding.SubscribeCourseBinding;
import com.pelnoza.akb48mail.activity.binding.MailListItemBinding2;
import com.pelnoza.akb48mail.activity.binding.LoadingScrollBinding;
import com.pelnoza.akb48mail.activity.binding.CardButtonsBinding;
import com.pelnoza.akb48mail.activity.binding.PagerLayoutBinding;
import com.pelnoza.akb48mail.activity.binding.FilterNavigationBinding2;
import com.pelnoza.akb48mail.activity.binding.CountBadgeBinding;
import com.pelnoza.akb48mail.activity.binding.FrameLayoutBinding;
import com.pelnoza.akb48mail.activity.binding.GroupMemberListBinding;
import com.pelnoza.akb48mail.activity.binding.ViewPagerLayoutBinding;
import com.pelnoza.akb48mail.activity.binding.MemberItemBinding3;
import com.pelnoza.akb48mail.activity.binding.DialogMessageBinding;
import com.pelnoza.akb48mail.activity.binding.SearchBarBinding;
import com.pelnoza.akb48mail.activity.binding.MailListFragmentBinding;
import com.pelnoza.akb48mail.activity.binding.CardItemBindingImpl;
import com.pelnoza.akb48mail.activity.binding.DrawerItemBindingImpl;
import com.pelnoza.akb48mail.activity.binding.MessageItemBindingImpl;
import com.pelnoza.akb48mail.activity.binding.DataInheritanceDialogBinding;
import com.pelnoza.akb48mail.activity.binding.AlbumDetailBinding;
import com.pelnoza.akb48mail.activity.binding.TitleHeaderBinding;
import com.pelnoza.akb48mail.activity.binding.DataRecoveryBinding;
import com.pelnoza.akb48mail.activity.binding.UserInfoBinding;
import com.pelnoza.akb48mail.activity.binding.ToolbarFragmentBinding;
import com.pelnoza.akb48mail.activity.binding.InheritanceDialogBinding;
import com.pelnoza.akb48mail.activity.binding.MainBinding;
import com.pelnoza.akb48mail.activity.binding.PhotoDetailBinding;
import com.pelnoza.akb48mail.activity.binding.ToolbarContainerBinding;
import com.pelnoza.akb48mail.activity.binding.FrameContainerBinding2;
import com.pelnoza.akb48mail.activity.binding.SettingsBinding2;
import com.pelnoza.akb48mail.activity.binding.SplashIdBinding;
import com.pelnoza.akb48mail.activity.binding.ToolbarLayoutBindingImpl;
import com.pelnoza.akb48mail.activity.binding.TextLabelBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state: every lookup reads the static table, so any two instances behave the
 * same. The androidx.databinding framework calls the overridden methods.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local numbers run from 1 to 76 with no gaps, ordered by layout file name. The number 0 is
   * never used, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0
   * as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYALBUMDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEDMEMBER = 2;

  /**
   * Each constant appears in three places: here, in the static table, and as a case label in one
   * of the two binder methods. All three must agree, or a layout resolves to the wrong binding or
   * to none.
   */
  private static final int LAYOUT_ACTIVITYDATARECOVERY = 3;

  private static final int LAYOUT_ACTIVITYDEBUGROOM = 4;

  private static final int LAYOUT_ACTIVITYGALLERY = 5;

  private static final int LAYOUT_ACTIVITYINHERITANCE = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPHOTODETAIL = 8;

  private static final int LAYOUT_ACTIVITYPHOTOMAILDETAIL = 9;

  private static final int LAYOUT_ACTIVITYRECEIVEMEMBER = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYSUBSCRIBECOURSE = 13;

  private static final int LAYOUT_ACTIVITYUSAGESETTINGS = 14;

  private static final int LAYOUT_ACTIVITYUSERINFO = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  /**
   * Numbers 17 and 18 are the first entries after the activity layouts. The numbering follows file
   * names only; it says nothing about how a layout is used.
   */
  private static final int LAYOUT_ALBUMDETAILEMPTYVIEW = 17;

  private static final int LAYOUT_ALLPHOTOEMPTYVIEW = 18;

  private static final int LAYOUT_FRAGMENTALBUM = 19;

  private static final int LAYOUT_FRAGMENTANNOUNCEDIALOG = 20;

  private static final int LAYOUT_FRAGMENTAUTHSUCCESS = 21;

  private static final int LAYOUT_FRAGMENTBILLING = 22;

  private static final int LAYOUT_FRAGMENTCOMMONDIALOG = 23;

  private static final int LAYOUT_FRAGMENTGROUPMEMBERLIST = 24;

  /**
   * Example: fragment_inbox is 25, and (25 - 1) / 50 = 0, so getDataBinder sends it to
   * bindFirstLayouts.
   */
  private static final int LAYOUT_FRAGMENTINBOX = 25;

  private static final int LAYOUT_FRAGMENTINHERITANCEDIALOG = 26;

  private static final int LAYOUT_FRAGMENTMAILDETAIL = 27;

  private static final int LAYOUT_FRAGMENTMEMBER = 28;

  private static final int LAYOUT_FRAGMENTMEMBERLIST = 29;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 30;

  private static final int LAYOUT_FRAGMENTPHOTOS = 31;

  private static final int LAYOUT_FRAGMENTPHOTOSDIALOG = 32;

  private static final int LAYOUT_FRAGMENTRECEPTION = 33;

  private static final int LAYOUT_FRAGMENTSIGNUP = 34;

  private static final int LAYOUT_FRAGMENTSUBSCRIBECOURSELIST = 35;

  private static final int LAYOUT_FRAGMENTSUBSCRIBEMEMBERSETTING = 36;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 37;

  private static final int LAYOUT_FRAGMENTTUTORIALDIALOG = 38;

  private static final int LAYOUT_FRAGMENTWELCOMEDIALOG = 39;

  /**
   * Number 40 still falls in the first group: (40 - 1) / 50 = 0.
   */
  private static final int LAYOUT_HORIZONTALMEMBERLIST = 40;

  private static final int LAYOUT_LISTITEMALBUM = 41;

  private static final int LAYOUT_LISTITEMALBUMDETAIL = 42;

  private static final int LAYOUT_LISTITEMALBUMDETAILSEPARATOR = 43;

  private static final int LAYOUT_LISTITEMALLPHOTOS = 44;

  private static final int LAYOUT_LISTITEMALLPHOTOSSECTION = 45;

  private static final int LAYOUT_LISTITEMCUSTOMIZEDMEMBERS = 46;

  private static final int LAYOUT_LISTITEMDRAWERMENU = 47;

  private static final int LAYOUT_LISTITEMINBOX = 48;

  private static final int LAYOUT_LISTITEMINBOXHEADER = 49;

  /**
   * Number 50 is the last one bindFirstLayouts handles: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_LISTITEMMEMBERLIST = 50;

  /**
   * Number 51 is the first one sent to bindSecondLayouts: (51 - 1) / 50 = 1. Adding a layout
   * earlier in the order shifts every later number by one. That can move a layout across the 50
   * boundary, and its case must then move to the other binder method as well.
   */
  private static final int LAYOUT_LISTITEMMENUSUBSCRIBEMEMBERS = 51;

  private static final int LAYOUT_LISTITEMNAVIGATIONDRAWERMENU = 52;

  private static final int LAYOUT_LISTITEMSECTIONALBUM = 53;

  private static final int LAYOUT_LISTITEMSECTIONMEMBERGALLERY = 54;

  private static final int LAYOUT_LISTITEMSECTIONSUBSCRIBEMEMBERS = 55;

  private static final int LAYOUT_LISTITEMSELECTEDMEMBERS = 56;

  private static final int LAYOUT_LISTITEMSUBSCRIBECOURSE = 57;

  /**
   * mail_empty_view is 58, so its case lives in bindSecondLayouts even though its name sorts
   * between other groups of file names.
   */
  private static final int LAYOUT_MAILEMPTYVIEW = 58;

  private static final int LAYOUT_PAGEITEMMAILDETAIL = 59;

  private static final int LAYOUT_PAGEITEMPHOTO = 60;

  private static final int LAYOUT_PAGEITEMSUBSCRIBEMEMBERSETTING = 61;

  private static final int LAYOUT_PAGEITEMTUTORIAL = 62;

  private static final int LAYOUT_VIEWDIALOGERRORTEXT = 63;

  private static final int LAYOUT_VIEWDIALOGPROGRESS = 64;

  private static final int LAYOUT_VIEWDIALOGSIMPLETEXT = 65;

  private static final int LAYOUT_VIEWEXPANDABLEMEMBERLIST = 66;

  private static final int LAYOUT_VIEWEXPANDABLESUBSCRIBEMEMBERSLIST = 67;

  private static final int LAYOUT_VIEWFILTERBUTTON = 68;

  private static final int LAYOUT_VIEWFILTERNAVIGATION = 69;

  private static final int LAYOUT_VIEWHEADER = 70;

  private static final int LAYOUT_VIEWMAILMEMBERTHUMBNAIL = 71;

  private static final int LAYOUT_VIEWNOTIFICATION = 72;

  private static final int LAYOUT_VIEWPHOTOMENU = 73;

  private static final int LAYOUT_VIEWPOPUPSUCCESS = 74;

  private static final int LAYOUT_VIEWRECEIVEDMEMBERCAUTION = 75;

  /**
   * 76 is the highest number. (76 - 1) / 50 = 1, so the second group holds 26 layouts. It has room
   * for 24 more before a number would give 2, which has no case in getDataBinder and would come
   * back as null.
   */
  private static final int LAYOUT_VIEWSEARCH = 76;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 76 equals the number of entries put in the static block, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Each
    // resource id gets exactly one local number. A layout with qualified variants still gets one
    // entry, because all variants share one R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customized_member, LAYOUT_ACTIVITYCUSTOMIZEDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_recovery, LAYOUT_ACTIVITYDATARECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_room, LAYOUT_ACTIVITYDEBUGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inheritance, LAYOUT_ACTIVITYINHERITANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_detail, LAYOUT_ACTIVITYPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_mail_detail, LAYOUT_ACTIVITYPHOTOMAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_member, LAYOUT_ACTIVITYRECEIVEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_course, LAYOUT_ACTIVITYSUBSCRIBECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_settings, LAYOUT_ACTIVITYUSAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_detail_empty_view, LAYOUT_ALBUMDETAILEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_photo_empty_view, LAYOUT_ALLPHOTOEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announce_dialog, LAYOUT_FRAGMENTANNOUNCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_success, LAYOUT_FRAGMENTAUTHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing, LAYOUT_FRAGMENTBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_dialog, LAYOUT_FRAGMENTCOMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_member_list, LAYOUT_FRAGMENTGROUPMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inheritance_dialog, LAYOUT_FRAGMENTINHERITANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_detail, LAYOUT_FRAGMENTMAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_list, LAYOUT_FRAGMENTMEMBERLIST);
    // This single entry covers both the default and the Japanese-qualified file of this layout.
    // bindFirstLayouts tells them apart by the root view's tag, not by the id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photos, LAYOUT_FRAGMENTPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photos_dialog, LAYOUT_FRAGMENTPHOTOSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reception, LAYOUT_FRAGMENTRECEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_course_list, LAYOUT_FRAGMENTSUBSCRIBECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_member_setting, LAYOUT_FRAGMENTSUBSCRIBEMEMBERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_dialog, LAYOUT_FRAGMENTTUTORIALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_dialog, LAYOUT_FRAGMENTWELCOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_member_list, LAYOUT_HORIZONTALMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_album, LAYOUT_LISTITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_album_detail, LAYOUT_LISTITEMALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_album_detail_separator, LAYOUT_LISTITEMALBUMDETAILSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_all_photos, LAYOUT_LISTITEMALLPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_all_photos_section, LAYOUT_LISTITEMALLPHOTOSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_customized_members, LAYOUT_LISTITEMCUSTOMIZEDMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_drawer_menu, LAYOUT_LISTITEMDRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_inbox, LAYOUT_LISTITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_inbox_header, LAYOUT_LISTITEMINBOXHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_member_list, LAYOUT_LISTITEMMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_subscribe_members, LAYOUT_LISTITEMMENUSUBSCRIBEMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_navigation_drawer_menu, LAYOUT_LISTITEMNAVIGATIONDRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_section_album, LAYOUT_LISTITEMSECTIONALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_section_member_gallery, LAYOUT_LISTITEMSECTIONMEMBERGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_section_subscribe_members, LAYOUT_LISTITEMSECTIONSUBSCRIBEMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_selected_members, LAYOUT_LISTITEMSELECTEDMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_subscribe_course, LAYOUT_LISTITEMSUBSCRIBECOURSE);
    // Example of a lookup: R.layout.mail_empty_view gives 58, and (58 - 1) / 50 = 1, so this
    // layout is bound in bindSecondLayouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mail_empty_view, LAYOUT_MAILEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_mail_detail, LAYOUT_PAGEITEMMAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_photo, LAYOUT_PAGEITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_subscribe_member_setting, LAYOUT_PAGEITEMSUBSCRIBEMEMBERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_tutorial, LAYOUT_PAGEITEMTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_error_text, LAYOUT_VIEWDIALOGERRORTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_progress, LAYOUT_VIEWDIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_simple_text, LAYOUT_VIEWDIALOGSIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_member_list, LAYOUT_VIEWEXPANDABLEMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_subscribe_members_list, LAYOUT_VIEWEXPANDABLESUBSCRIBEMEMBERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_button, LAYOUT_VIEWFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_navigation, LAYOUT_VIEWFILTERNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header, LAYOUT_VIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mail_member_thumbnail, LAYOUT_VIEWMAILMEMBERTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notification, LAYOUT_VIEWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_photo_menu, LAYOUT_VIEWPHOTOMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_success, LAYOUT_VIEWPOPUPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_received_member_caution, LAYOUT_VIEWRECEIVEDMEMBERCAUTION);
    // Last entry, giving 76 in all, which matches the capacity given to the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
  }

  /**
   * Returns a new one-element list on every call. It holds a fresh instance of the data binding
   * library's base-adapters mapper, which the framework merges with this mapper.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId missing from the table gives 0. That fails the check below, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be set on the root view of the inflated layout before this is called. Its
      // value decides which binding class a case builds.
      final Object tag = view.getTag();
      // A known layout with an untagged root throws instead of returning null. Without a tag there
      // is nothing for the switch cases to match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per binder method
      switch((localizedLayoutId - 1) / 50) {
        // Example: local number 48 (list_item_inbox) gives 47 / 50 = 0 and is bound here.
        case 0: {
          return bindFirstLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
        // Example: local number 61 (page_item_subscribe_member_setting) gives 60 / 50 = 1. For
        // numbers 1 to 76 the division yields only 0 or 1, so these two cases cover the whole
        // table.
        case 1: {
          return bindSecondLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in the table. The caller gets null, not an exception, and the tag
    // is never read.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, each with its own case. Every case calls equals on the string
   * literal, not on the tag. A tag that is not a String, or is a String for another layout,
   * therefore fails the comparison without a ClassCastException, and the case throws
   * IllegalArgumentException instead.
   */
  private final ViewDataBinding bindFirstLayouts(androidx.databinding.DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYALBUMDETAIL: {
        // Expected tags have the form "layout/" plus the file name plus "_0". The "layout" part
        // names the resource folder the file came from.
        if ("layout/activity_album_detail_0".equals(tag)) {
          return new AlbumDetailBinding(bindingComponent, view);
        }
        // Reached when the layout number matched but the tag did not. An example is a view
        // inflated from another layout but passed with this layout's id. The message includes the
        // received tag so the wrong layout can be identified.
        throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
      }
      // Binding class names do not follow layout names here: activity_customized_member is bound
      // by TitleHeaderBinding. To change a layout's binding, find its case in this switch rather
      // than guessing the class from the file name.
      case  LAYOUT_ACTIVITYCUSTOMIZEDMEMBER: {
        if ("layout/activity_customized_member_0".equals(tag)) {
          return new TitleHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customized_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATARECOVERY: {
        if ("layout/activity_data_recovery_0".equals(tag)) {
          return new DataRecoveryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_recovery is invalid. Received: " + tag);
      }
      // activity_debug_room is bound by UserInfoBinding, while activity_user_info further down
      // uses ProfileEditBinding. Each layout still has exactly one class per tag.
      case  LAYOUT_ACTIVITYDEBUGROOM: {
        if ("layout/activity_debug_room_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ToolbarFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINHERITANCE: {
        if ("layout/activity_inheritance_0".equals(tag)) {
          return new InheritanceDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_inheritance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTODETAIL: {
        if ("layout/activity_photo_detail_0".equals(tag)) {
          return new PhotoDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOMAILDETAIL: {
        if ("layout/activity_photo_mail_detail_0".equals(tag)) {
          return new ToolbarContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_mail_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVEMEMBER: {
        if ("layout/activity_receive_member_0".equals(tag)) {
          return new FrameContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_receive_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashIdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // activity_subscribe_course uses ToolbarLayoutBindingImpl, and activity_usage_settings below
      // uses ToolbarBinding. The two are separate classes chosen only by the layout number.
      case  LAYOUT_ACTIVITYSUBSCRIBECOURSE: {
        if ("layout/activity_subscribe_course_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSAGESETTINGS: {
        if ("layout/activity_usage_settings_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_usage_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebViewFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // The two empty-view layouts, numbers 17 and 18, get distinct classes, EmptyMailBinding and
      // EmptyMailBinding2. Swapping these cases would hand one layout the other's binding without
      // any error at this point.
      case  LAYOUT_ALBUMDETAILEMPTYVIEW: {
        if ("layout/album_detail_empty_view_0".equals(tag)) {
          return new EmptyMailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for album_detail_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLPHOTOEMPTYVIEW: {
        if ("layout/all_photo_empty_view_0".equals(tag)) {
          return new EmptyMailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for all_photo_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUM: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new RefreshRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      // fragment_announce_dialog is bound by WebViewBinding2, a class separate from the
      // WebViewFragmentBinding used for activity_webview.
      case  LAYOUT_FRAGMENTANNOUNCEDIALOG: {
        if ("layout/fragment_announce_dialog_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announce_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHSUCCESS: {
        if ("layout/fragment_auth_success_0".equals(tag)) {
          return new TopMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLING: {
        if ("layout/fragment_billing_0".equals(tag)) {
          return new CourseItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONDIALOG: {
        if ("layout/fragment_common_dialog_0".equals(tag)) {
          return new CardButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPMEMBERLIST: {
        if ("layout/fragment_group_member_list_0".equals(tag)) {
          return new GroupMemberListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_member_list is invalid. Received: " + tag);
      }
      // fragment_inbox (25) is bound by MailListFragmentBinding. Its list rows, list_item_inbox
      // (48), use MailListItemBinding2 further down in this method.
      case  LAYOUT_FRAGMENTINBOX: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new MailListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINHERITANCEDIALOG: {
        if ("layout/fragment_inheritance_dialog_0".equals(tag)) {
          return new DataInheritanceDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inheritance_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAILDETAIL: {
        if ("layout/fragment_mail_detail_0".equals(tag)) {
          return new VerticalPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mail_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBER: {
        if ("layout/fragment_member_0".equals(tag)) {
          return new CustomizedMemberEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERLIST: {
        if ("layout/fragment_member_list_0".equals(tag)) {
          return new CustomizedMemberListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_list is invalid. Received: " + tag);
      }
      // This case accepts two tags and builds a different class for each. The default-folder tag
      // is tried first, then the Japanese-qualified one, and any other tag falls through to the
      // exception.
      case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
        if ("layout/fragment_navigation_drawer_0".equals(tag)) {
          return new MainDrawerBinding(bindingComponent, view);
        }
        // On a device with a Japanese locale, the resource system inflates the file from the
        // "layout-ja" folder. The same layout id then arrives with this tag, and
        // SettingsDrawerBinding is built instead of MainDrawerBinding.
        if ("layout-ja/fragment_navigation_drawer_0".equals(tag)) {
          return new SettingsDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOS: {
        if ("layout/fragment_photos_0".equals(tag)) {
          return new PhotoListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOSDIALOG: {
        if ("layout/fragment_photos_dialog_0".equals(tag)) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photos_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEPTION: {
        if ("layout/fragment_reception_0".equals(tag)) {
          return new ReceptionFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reception is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new SignUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIBECOURSELIST: {
        if ("layout/fragment_subscribe_course_list_0".equals(tag)) {
          return new SubscribeCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIBEMEMBERSETTING: {
        if ("layout/fragment_subscribe_member_setting_0".equals(tag)) {
          return new PagerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_member_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new ViewPagerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      // fragment_tutorial_dialog (38) is bound by CardItemBindingImpl. The "Impl" classes appear
      // in both binder methods and are matched the same way as the rest.
      case  LAYOUT_FRAGMENTTUTORIALDIALOG: {
        if ("layout/fragment_tutorial_dialog_0".equals(tag)) {
          return new CardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOMEDIALOG: {
        if ("layout/fragment_welcome_dialog_0".equals(tag)) {
          return new CourseSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_dialog is invalid. Received: " + tag);
      }
      // horizontal_member_list (40) is bound by RecyclerGroupBinding and follows the single-tag
      // pattern: one accepted tag, otherwise an exception.
      case  LAYOUT_HORIZONTALMEMBERLIST: {
        if ("layout/horizontal_member_list_0".equals(tag)) {
          return new RecyclerGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMALBUM: {
        if ("layout/list_item_album_0".equals(tag)) {
          return new AlbumItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_album is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMALBUMDETAIL: {
        if ("layout/list_item_album_detail_0".equals(tag)) {
          return new PhotoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_album_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMALBUMDETAILSEPARATOR: {
        if ("layout/list_item_album_detail_separator_0".equals(tag)) {
          return new SectionTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_album_detail_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMALLPHOTOS: {
        if ("layout/list_item_all_photos_0".equals(tag)) {
          return new PhotoItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_all_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMALLPHOTOSSECTION: {
        if ("layout/list_item_all_photos_section_0".equals(tag)) {
          return new SectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_all_photos_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCUSTOMIZEDMEMBERS: {
        if ("layout/list_item_customized_members_0".equals(tag)) {
          return new MemberItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_customized_members is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDRAWERMENU: {
        if ("layout/list_item_drawer_menu_0".equals(tag)) {
          return new GroupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_drawer_menu is invalid. Received: " + tag);
      }
      // list_item_inbox (48) is bound by MailListItemBinding2, while view_notification in the
      // second group uses MailListItemBinding. The two cases must stay separate.
      case  LAYOUT_LISTITEMINBOX: {
        if ("layout/list_item_inbox_0".equals(tag)) {
          return new MailListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINBOXHEADER: {
        if ("layout/list_item_inbox_header_0".equals(tag)) {
          return new FilterNavigationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_inbox_header is invalid. Received: " + tag);
      }
      // Number 50 is the last case here. The next layout in order, number 51, is handled in
      // bindSecondLayouts.
      case  LAYOUT_LISTITEMMEMBERLIST: {
        if ("layout/list_item_member_list_0".equals(tag)) {
          return new MemberItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_member_list is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only numbers from 1 to 50 here, and all fifty have a case above. This
    // line is reached only if the method is called with a number outside that range.
    return null;
  }

  /**
   * Handles local numbers 51 to 76 with the same single-tag check as bindFirstLayouts.
   * getDataBinder chooses between the two methods by number alone. A case left in the wrong method
   * is therefore never reached, and its layout comes back as null.
   */
  private final ViewDataBinding bindSecondLayouts(androidx.databinding.DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first in this group: (51 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMMENUSUBSCRIBEMEMBERS: {
        if ("layout/list_item_menu_subscribe_members_0".equals(tag)) {
          return new DrawerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_subscribe_members is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNAVIGATIONDRAWERMENU: {
        if ("layout/list_item_navigation_drawer_menu_0".equals(tag)) {
          return new LinearContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_navigation_drawer_menu is invalid. Received: " + tag);
      }
      // list_item_section_album (53) is bound by ReceivedMemberCautionBinding.
      // view_received_member_caution (75), near the end, uses FrameLayoutBinding.
      case  LAYOUT_LISTITEMSECTIONALBUM: {
        if ("layout/list_item_section_album_0".equals(tag)) {
          return new ReceivedMemberCautionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section_album is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSECTIONMEMBERGALLERY: {
        if ("layout/list_item_section_member_gallery_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section_member_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSECTIONSUBSCRIBEMEMBERS: {
        if ("layout/list_item_section_subscribe_members_0".equals(tag)) {
          return new TeamNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section_subscribe_members is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSELECTEDMEMBERS: {
        if ("layout/list_item_selected_members_0".equals(tag)) {
          return new MemberItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_selected_members is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSUBSCRIBECOURSE: {
        if ("layout/list_item_subscribe_course_0".equals(tag)) {
          return new CourseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_subscribe_course is invalid. Received: " + tag);
      }
      // mail_empty_view (58) is bound by MemberActionBinding, not by either of the EmptyMail
      // classes used for the two empty-view layouts in the first group.
      case  LAYOUT_MAILEMPTYVIEW: {
        if ("layout/mail_empty_view_0".equals(tag)) {
          return new MemberActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mail_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEITEMMAILDETAIL: {
        if ("layout/page_item_mail_detail_0".equals(tag)) {
          return new MailDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_item_mail_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEITEMPHOTO: {
        if ("layout/page_item_photo_0".equals(tag)) {
          return new PhotoItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_item_photo is invalid. Received: " + tag);
      }
      // page_item_subscribe_member_setting (61) is bound by LoadingScrollBinding. It is the page
      // item of fragment_subscribe_member_setting, which uses PagerLayoutBinding in the first
      // group.
      case  LAYOUT_PAGEITEMSUBSCRIBEMEMBERSETTING: {
        if ("layout/page_item_subscribe_member_setting_0".equals(tag)) {
          return new LoadingScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_item_subscribe_member_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEITEMTUTORIAL: {
        if ("layout/page_item_tutorial_0".equals(tag)) {
          return new CountBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_item_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGERRORTEXT: {
        if ("layout/view_dialog_error_text_0".equals(tag)) {
          return new DialogMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_error_text is invalid. Received: " + tag);
      }
      // view_dialog_progress (64) is bound by MessageItemBindingImpl. The other two dialog views,
      // 63 and 65, use DialogMessageBinding and TextLayoutBinding.
      case  LAYOUT_VIEWDIALOGPROGRESS: {
        if ("layout/view_dialog_progress_0".equals(tag)) {
          return new MessageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGSIMPLETEXT: {
        if ("layout/view_dialog_simple_text_0".equals(tag)) {
          return new TextLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_simple_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPANDABLEMEMBERLIST: {
        if ("layout/view_expandable_member_list_0".equals(tag)) {
          return new MemberListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_expandable_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPANDABLESUBSCRIBEMEMBERSLIST: {
        if ("layout/view_expandable_subscribe_members_list_0".equals(tag)) {
          return new GroupMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_expandable_subscribe_members_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERBUTTON: {
        if ("layout/view_filter_button_0".equals(tag)) {
          return new FilterBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_button is invalid. Received: " + tag);
      }
      // view_filter_navigation (69) is bound by FilterNavigationBinding, while
      // list_item_inbox_header (49) uses FilterNavigationBinding2. Keep the numeric suffix when
      // editing either case.
      case  LAYOUT_VIEWFILTERNAVIGATION: {
        if ("layout/view_filter_navigation_0".equals(tag)) {
          return new FilterNavigationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEADER: {
        if ("layout/view_header_0".equals(tag)) {
          return new ToolbarTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAILMEMBERTHUMBNAIL: {
        if ("layout/view_mail_member_thumbnail_0".equals(tag)) {
          return new ImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_mail_member_thumbnail is invalid. Received: " + tag);
      }
      // view_notification (72) is bound by MailListItemBinding, a different class from the
      // MailListItemBinding2 used for list_item_inbox.
      case  LAYOUT_VIEWNOTIFICATION: {
        if ("layout/view_notification_0".equals(tag)) {
          return new MailListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPHOTOMENU: {
        if ("layout/view_photo_menu_0".equals(tag)) {
          return new SaveFavoriteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_photo_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPUPSUCCESS: {
        if ("layout/view_popup_success_0".equals(tag)) {
          return new TextLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_success is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECEIVEDMEMBERCAUTION: {
        if ("layout/view_received_member_caution_0".equals(tag)) {
          return new FrameLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_received_member_caution is invalid. Received: " + tag);
      }
      // Number 76, the last case. A layout added after view_search in file-name order would take
      // 77 and need a case here.
      case  LAYOUT_VIEWSEARCH: {
        if ("layout/view_search_0".equals(tag)) {
          return new SearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
      }
    }
    // Reached only with a number outside 51–76, which getDataBinder never passes to this method.
    return null;
  }

  /**
   * Handles a layout whose inflation produced several root views in an array. A null or empty
   * array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from throwing for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown layoutId gives 0 here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout, an untagged first view throws, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks above ends here. No binding is built from a view array
    // in this method, whether or not the layout was found in the table.
    return null;
  }
}
