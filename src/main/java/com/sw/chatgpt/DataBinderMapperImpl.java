/*
 * Resolves this module's data binding classes. getDataBinder takes an inflated root view and its
 * R.layout id, turns that resource id into a dense local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the view's tag names the same layout, and constructs the matching BindingImpl.
 * getLayoutId works the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, which is built on first use; convertBrIdToString names variable ids through
 * InnerBrLookup. collectDependencies returns the mappers of three other modules, which own the
 * layouts this class answers with null or 0. The constants, the static lookup, the switch cases
 * and the tag map describe the same 179 layouts, so a layout added to one needs a matching entry
 * in each of the others.
 */
package com.sw.chatgpt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sw.chatgpt.databinding.ActivityAboutUsBindingImpl;
import com.sw.chatgpt.databinding.ActivityAccountLoginBindingImpl;
import com.sw.chatgpt.databinding.ActivityAssistantChatBindingImpl;
import com.sw.chatgpt.databinding.ActivityAssistantPaintChatBindingImpl;
import com.sw.chatgpt.databinding.ActivityBuyScoreBindingImpl;
import com.sw.chatgpt.databinding.ActivityCashInviteBindingImpl;
import com.sw.chatgpt.databinding.ActivityCashListBindingImpl;
import com.sw.chatgpt.databinding.ActivityCharacterListBindingImpl;
import com.sw.chatgpt.databinding.ActivityChatSettingBindingImpl;
import com.sw.chatgpt.databinding.ActivityChoosePhotoModelBindingImpl;
import com.sw.chatgpt.databinding.ActivityCollectionDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityCollectionListBindingImpl;
import com.sw.chatgpt.databinding.ActivityComplaintBindingImpl;
import com.sw.chatgpt.databinding.ActivityComplaintDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityComplaintRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivityContentFeedbackListBindingImpl;
import com.sw.chatgpt.databinding.ActivityCourseBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateCharacterBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateDetailShowBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreatePortraitBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivityCreateRecordDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityCustomerServerListBindingImpl;
import com.sw.chatgpt.databinding.ActivityDraftListBindingImpl;
import com.sw.chatgpt.databinding.ActivityEditWishBindingImpl;
import com.sw.chatgpt.databinding.ActivityFeedbackBindingImpl;
import com.sw.chatgpt.databinding.ActivityFeedbackReplyBindingImpl;
import com.sw.chatgpt.databinding.ActivityGuideBindingImpl;
import com.sw.chatgpt.databinding.ActivityH5BindingImpl;
import com.sw.chatgpt.databinding.ActivityLoginBindingImpl;
import com.sw.chatgpt.databinding.ActivityMainBindingImpl;
import com.sw.chatgpt.databinding.ActivityMyCashBindingImpl;
import com.sw.chatgpt.databinding.ActivityMyPortraitBindingImpl;
import com.sw.chatgpt.databinding.ActivityMyVideoRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintDalleResultBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintDescBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintMjResultBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintNewBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPhotoGuideBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPhotoRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPhotoResultBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPhotoResultDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPhotoTemplateBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPhotoTemplateDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPhotoUploadBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPlazaBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintPlazaDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivityPaintResultBindingImpl;
import com.sw.chatgpt.databinding.ActivityPayBindingImpl;
import com.sw.chatgpt.databinding.ActivityPhotoViewBindingImpl;
import com.sw.chatgpt.databinding.ActivityPrepareCreatePortraitBindingImpl;
import com.sw.chatgpt.databinding.ActivityScoreRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivitySearchBindingImpl;
import com.sw.chatgpt.databinding.ActivitySettingBindingImpl;
import com.sw.chatgpt.databinding.ActivitySplashBindingImpl;
import com.sw.chatgpt.databinding.ActivitySubscriptionBindingImpl;
import com.sw.chatgpt.databinding.ActivityTextLiveVideoBindingImpl;
import com.sw.chatgpt.databinding.ActivityTextVideoContentBindingImpl;
import com.sw.chatgpt.databinding.ActivityTextVideoCreatingBindingImpl;
import com.sw.chatgpt.databinding.ActivityTextVideoResultBindingImpl;
import com.sw.chatgpt.databinding.ActivityTextVideoResultDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityTextVideoStoryboardBindingImpl;
import com.sw.chatgpt.databinding.ActivityToolChatBindingImpl;
import com.sw.chatgpt.databinding.ActivityUpdatePortraitBindingImpl;
import com.sw.chatgpt.databinding.ActivityUserCenterBindingImpl;
import com.sw.chatgpt.databinding.ActivityVideoDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityVideoRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivityVideoResultBindingImpl;
import com.sw.chatgpt.databinding.ActivityVideoResultDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityVideoTemplateBindingImpl;
import com.sw.chatgpt.databinding.ActivityVideoTemplateDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityVipShowBindingImpl;
import com.sw.chatgpt.databinding.ActivityVoiceChatBindingImpl;
import com.sw.chatgpt.databinding.ActivityVoiceChatRecordBindingImpl;
import com.sw.chatgpt.databinding.ActivityVoiceCreatePortraitBindingImpl;
import com.sw.chatgpt.databinding.ActivityVoiceMyPortraitBindingImpl;
import com.sw.chatgpt.databinding.ActivityVoiceRecordDetailBindingImpl;
import com.sw.chatgpt.databinding.ActivityVoiceUpdatePortraitBindingImpl;
import com.sw.chatgpt.databinding.ActivityWishListBindingImpl;
import com.sw.chatgpt.databinding.ActivityWithdrawBindingImpl;
import com.sw.chatgpt.databinding.ActivityWxPayEntryBindingImpl;
import com.sw.chatgpt.databinding.FragmentAssistantBindingImpl;
import com.sw.chatgpt.databinding.FragmentAssistantListBindingImpl;
import com.sw.chatgpt.databinding.FragmentBonusRecordListBindingImpl;
import com.sw.chatgpt.databinding.FragmentCallSceneListBindingImpl;
import com.sw.chatgpt.databinding.FragmentCashRecordListBindingImpl;
import com.sw.chatgpt.databinding.FragmentChatBindingImpl;
import com.sw.chatgpt.databinding.FragmentChatCallBindingImpl;
import com.sw.chatgpt.databinding.FragmentCreateBindingImpl;
import com.sw.chatgpt.databinding.FragmentCreateListBindingImpl;
import com.sw.chatgpt.databinding.FragmentDallePaintBindingImpl;
import com.sw.chatgpt.databinding.FragmentDalleStyleListBindingImpl;
import com.sw.chatgpt.databinding.FragmentEmptyBindingImpl;
import com.sw.chatgpt.databinding.FragmentHotSellWorkBindingImpl;
import com.sw.chatgpt.databinding.FragmentInviteRecordListBindingImpl;
import com.sw.chatgpt.databinding.FragmentMjPaintBindingImpl;
import com.sw.chatgpt.databinding.FragmentMjStyleListBindingImpl;
import com.sw.chatgpt.databinding.FragmentMusicListBindingImpl;
import com.sw.chatgpt.databinding.FragmentMyPaintPhotoModelBindingImpl;
import com.sw.chatgpt.databinding.FragmentMyPaintPhotoRecordBindingImpl;
import com.sw.chatgpt.databinding.FragmentPaintPhotoTemplateListBindingImpl;
import com.sw.chatgpt.databinding.FragmentPaintPlazaListBindingImpl;
import com.sw.chatgpt.databinding.FragmentPaintRecordListBindingImpl;
import com.sw.chatgpt.databinding.FragmentPicturePaintBindingImpl;
import com.sw.chatgpt.databinding.FragmentScoreRecordListBindingImpl;
import com.sw.chatgpt.databinding.FragmentTextVideoContentBindingImpl;
import com.sw.chatgpt.databinding.FragmentToolBindingImpl;
import com.sw.chatgpt.databinding.FragmentToolListBindingImpl;
import com.sw.chatgpt.databinding.FragmentVideoTemplateListBindingImpl;
import com.sw.chatgpt.databinding.FragmentVoiceChatBindingImpl;
import com.sw.chatgpt.databinding.FragmentWordPaintBindingImpl;
import com.sw.chatgpt.databinding.IncludeAssistantChatMainBindingImpl;
import com.sw.chatgpt.databinding.IncludeAssistantPaintChatMainBindingImpl;
import com.sw.chatgpt.databinding.IncludeChatMainBindingImpl;
import com.sw.chatgpt.databinding.IncludeChatMainCallBindingImpl;
import com.sw.chatgpt.databinding.IncludeTextVideoStatusBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolChatMainBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarBlackCreateBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarComplaintBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarMultipleSelectBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarNoBackBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarScoreBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarTransparentBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarTransparentPaintBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarTransparentRecordBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarTransparentScoreBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarTransparentScoreRecordBindingImpl;
import com.sw.chatgpt.databinding.IncludeToolbarVideoContentBindingImpl;
import com.sw.chatgpt.databinding.ItemAiPortraitBindingImpl;
import com.sw.chatgpt.databinding.ItemAssistantChatAiContentBindingImpl;
import com.sw.chatgpt.databinding.ItemAssistantChatMainBindingImpl;
import com.sw.chatgpt.databinding.ItemAssistantChatUserContentBindingImpl;
import com.sw.chatgpt.databinding.ItemAssistantDefaultQuestionBindingImpl;
import com.sw.chatgpt.databinding.ItemAssistantTypeBindingImpl;
import com.sw.chatgpt.databinding.ItemBonusRecordBindingImpl;
import com.sw.chatgpt.databinding.ItemCashRecordBindingImpl;
import com.sw.chatgpt.databinding.ItemCashTypeBindingImpl;
import com.sw.chatgpt.databinding.ItemCharacterAssistantTypeBindingImpl;
import com.sw.chatgpt.databinding.ItemChatAiContentBindingImpl;
import com.sw.chatgpt.databinding.ItemChatHeadBindingImpl;
import com.sw.chatgpt.databinding.ItemChatMainBindingImpl;
import com.sw.chatgpt.databinding.ItemChatUserContentBindingImpl;
import com.sw.chatgpt.databinding.ItemCustomerReplyBindingImpl;
import com.sw.chatgpt.databinding.ItemDraftBindingImpl;
import com.sw.chatgpt.databinding.ItemFreeTypeBindingImpl;
import com.sw.chatgpt.databinding.ItemGuideBindingImpl;
import com.sw.chatgpt.databinding.ItemIndexCaseBindingImpl;
import com.sw.chatgpt.databinding.ItemInviteRecordBindingImpl;
import com.sw.chatgpt.databinding.ItemMyPortraitBindingImpl;
import com.sw.chatgpt.databinding.ItemMyVoicePortraitBindingImpl;
import com.sw.chatgpt.databinding.ItemPaintChatAiContentBindingImpl;
import com.sw.chatgpt.databinding.ItemPaintChatMainBindingImpl;
import com.sw.chatgpt.databinding.ItemPaintChatUserContentBindingImpl;
import com.sw.chatgpt.databinding.ItemScoreBindingImpl;
import com.sw.chatgpt.databinding.ItemScoreRecordBindingImpl;
import com.sw.chatgpt.databinding.ItemSearchAssistantBindingImpl;
import com.sw.chatgpt.databinding.ItemSoundBindingImpl;
import com.sw.chatgpt.databinding.ItemSubscriptionCommentBindingImpl;
import com.sw.chatgpt.databinding.ItemToolChatAiContentBindingImpl;
import com.sw.chatgpt.databinding.ItemToolChatMainBindingImpl;
import com.sw.chatgpt.databinding.ItemToolChatUserContentBindingImpl;
import com.sw.chatgpt.databinding.ItemToolTypeBindingImpl;
import com.sw.chatgpt.databinding.ItemVipBindingImpl;
import com.sw.chatgpt.databinding.ItemVipRightBindingImpl;
import com.sw.chatgpt.databinding.ItemVoiceAiPortraitBindingImpl;
import com.sw.chatgpt.databinding.ItemVoiceChatMainBindingImpl;
import com.sw.chatgpt.databinding.ItemVoiceChatRecordItemBindingImpl;
import com.sw.chatgpt.databinding.LayoutAssistantPortraitBindingImpl;
import com.sw.chatgpt.databinding.LayoutMarqueeItemBindingImpl;
import com.sw.chatgpt.databinding.LayoutPortraitDefaultBindingImpl;
import com.sw.chatgpt.databinding.LayoutPortraitDefaultGuideBindingImpl;
import com.sw.chatgpt.databinding.ViewMyVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state, because every table is static, so separate instances answer
 * identically. A lookup runs in two stages: an R.layout resource id becomes a local id between 1
 * and 179, and that local id selects a switch case that checks the view's tag and constructs one
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense and run from 1 to 179. 0 is never used, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Value 2 lies in the first switch's range, 1 to 50. That switch is entered for any positive id
   * and each of its cases returns or throws, so an id of 2 does not reach the later guards.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 2;

  /**
   * Case labels need compile-time constants, which these static final ints are. Two constants with
   * the same value used as labels in one switch would not compile, so the compiler catches reuse
   * within a block, though not across blocks.
   */
  private static final int LAYOUT_ACTIVITYASSISTANTCHAT = 3;

  /**
   * The range guards compare against the literal numbers 0, 50 and 100, while the case labels use
   * these names. A case in the first switch is therefore reached for any positive value, one in
   * the second only for values above 50, and one in the third only for values above 100.
   */
  private static final int LAYOUT_ACTIVITYASSISTANTPAINTCHAT = 4;

  /**
   * Worked guard example: if LAYOUT_ITEMVIP, whose case is in the third switch, were set to 90
   * instead of 167, an id of 90 would pass the > 0 and > 50 guards but fail > 100. The third
   * switch would not run and getDataBinder would return null for a valid layout.
   */
  private static final int LAYOUT_ACTIVITYBUYSCORE = 5;

  /**
   * Values must also stay distinct across blocks. If a second-switch constant shared its value
   * with a first-switch constant, the first switch would match that id and return or throw, so the
   * second-switch case could not run.
   */
  private static final int LAYOUT_ACTIVITYCASHINVITE = 6;

  private static final int LAYOUT_ACTIVITYCASHLIST = 7;

  /**
   * An id of 8 is resolved with a single getTag call: the first block reads the tag, the first
   * switch matches, and the method either returns the binding or throws before any later block
   * runs.
   */
  private static final int LAYOUT_ACTIVITYCHARACTERLIST = 8;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 9;

  /**
   * The static table maps R.layout.activity_choose_photo_model to 10. SparseIntArray.get finds it
   * by binary search over 179 sorted keys, which takes at most eight probes, since 128 < 180 <=
   * 256.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEPHOTOMODEL = 10;

  private static final int LAYOUT_ACTIVITYCOLLECTIONDETAIL = 11;

  private static final int LAYOUT_ACTIVITYCOLLECTIONLIST = 12;

  /**
   * activity_complaint, activity_complaint_detail and activity_complaint_record hold 13, 14 and
   * 15. Each has its own put, case and tag string, and the whole-string equals keeps one layout's
   * tag from being accepted for another.
   */
  private static final int LAYOUT_ACTIVITYCOMPLAINT = 13;

  private static final int LAYOUT_ACTIVITYCOMPLAINTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYCOMPLAINTRECORD = 15;

  private static final int LAYOUT_ACTIVITYCONTENTFEEDBACKLIST = 16;

  /**
   * Each constant is used twice, once in its put and once as a case label. Dropping the put leaves
   * the case unreachable, because the lookup never yields 17. Dropping the case sends 17 through
   * all three blocks to the final null.
   */
  private static final int LAYOUT_ACTIVITYCOURSE = 17;

  private static final int LAYOUT_ACTIVITYCREATECHARACTER = 18;

  private static final int LAYOUT_ACTIVITYCREATEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYCREATEDETAILSHOW = 20;

  /**
   * activity_create_portrait (21), activity_update_portrait (67) and
   * activity_voice_create_portrait (78) land in different blocks: 21 in the first switch, the
   * other two in the second. All three follow the same tag rule.
   */
  private static final int LAYOUT_ACTIVITYCREATEPORTRAIT = 21;

  private static final int LAYOUT_ACTIVITYCREATERECORD = 22;

  private static final int LAYOUT_ACTIVITYCREATERECORDDETAIL = 23;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVERLIST = 24;

  /**
   * Values 1 to 176 follow the alphabetical order of the layout names, from activity_about_us to
   * view_my_video. The lookup does not depend on that order; it depends only on uniqueness and on
   * each value lying in the range of the block that holds its case.
   */
  private static final int LAYOUT_ACTIVITYDRAFTLIST = 25;

  private static final int LAYOUT_ACTIVITYEDITWISH = 26;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 27;

  private static final int LAYOUT_ACTIVITYFEEDBACKREPLY = 28;

  private static final int LAYOUT_ACTIVITYGUIDE = 29;

  /**
   * The tag for this id must read "layout/activity_h5_0". The trailing _0 is part of the compared
   * string, so a root tagged without it fails the check and throws.
   */
  private static final int LAYOUT_ACTIVITYH5 = 30;

  private static final int LAYOUT_ACTIVITYLOGIN = 31;

  /**
   * Worked mismatch: if layoutId is R.layout.activity_main but the view carries
   * "layout/activity_login_0", the lookup gives 32 and the case for 32 compares its own literal.
   * The method then throws IllegalArgumentException rather than returning a binding of the wrong
   * class.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMYCASH = 33;

  private static final int LAYOUT_ACTIVITYMYPORTRAIT = 34;

  private static final int LAYOUT_ACTIVITYMYVIDEORECORD = 35;

  /**
   * activity_paint (36) and activity_paint_new (40) share a name prefix, but the comparison is
   * whole-string equals, so "layout/activity_paint_new_0" does not satisfy the case for 36.
   */
  private static final int LAYOUT_ACTIVITYPAINT = 36;

  private static final int LAYOUT_ACTIVITYPAINTDALLERESULT = 37;

  private static final int LAYOUT_ACTIVITYPAINTDESC = 38;

  private static final int LAYOUT_ACTIVITYPAINTMJRESULT = 39;

  private static final int LAYOUT_ACTIVITYPAINTNEW = 40;

  private static final int LAYOUT_ACTIVITYPAINTPHOTOGUIDE = 41;

  private static final int LAYOUT_ACTIVITYPAINTPHOTORECORD = 42;

  private static final int LAYOUT_ACTIVITYPAINTPHOTORESULT = 43;

  private static final int LAYOUT_ACTIVITYPAINTPHOTORESULTDETAIL = 44;

  private static final int LAYOUT_ACTIVITYPAINTPHOTOTEMPLATE = 45;

  private static final int LAYOUT_ACTIVITYPAINTPHOTOTEMPLATEDETAIL = 46;

  private static final int LAYOUT_ACTIVITYPAINTPHOTOUPLOAD = 47;

  private static final int LAYOUT_ACTIVITYPAINTPLAZA = 48;

  private static final int LAYOUT_ACTIVITYPAINTPLAZADETAIL = 49;

  /**
   * 50 is the highest value the first switch handles. That switch is entered for every id from 1
   * upward, but it has no case for 51 or above, so those ids leave it unmatched.
   */
  private static final int LAYOUT_ACTIVITYPAINTRECORD = 50;

  /**
   * From 51 onward an id needs the second block. This costs a second getTag call and a second null
   * check on a tag that the first block has already found non-null.
   */
  private static final int LAYOUT_ACTIVITYPAINTRESULT = 51;

  private static final int LAYOUT_ACTIVITYPAY = 52;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 53;

  private static final int LAYOUT_ACTIVITYPREPARECREATEPORTRAIT = 54;

  private static final int LAYOUT_ACTIVITYSCORERECORD = 55;

  private static final int LAYOUT_ACTIVITYSEARCH = 56;

  private static final int LAYOUT_ACTIVITYSETTING = 57;

  private static final int LAYOUT_ACTIVITYSPLASH = 58;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 59;

  private static final int LAYOUT_ACTIVITYTEXTLIVEVIDEO = 60;

  private static final int LAYOUT_ACTIVITYTEXTVIDEOCONTENT = 61;

  private static final int LAYOUT_ACTIVITYTEXTVIDEOCREATING = 62;

  private static final int LAYOUT_ACTIVITYTEXTVIDEORESULT = 63;

  private static final int LAYOUT_ACTIVITYTEXTVIDEORESULTDETAIL = 64;

  private static final int LAYOUT_ACTIVITYTEXTVIDEOSTORYBOARD = 65;

  /**
   * activity_tool_chat (66), include_tool_chat_main (120) and the item_tool_chat_ layouts (163 to
   * 165) are separate bindings with separate tags. They are spread over the second and third
   * switches according to their values alone.
   */
  private static final int LAYOUT_ACTIVITYTOOLCHAT = 66;

  private static final int LAYOUT_ACTIVITYUPDATEPORTRAIT = 67;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 68;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 69;

  private static final int LAYOUT_ACTIVITYVIDEORECORD = 70;

  private static final int LAYOUT_ACTIVITYVIDEORESULT = 71;

  private static final int LAYOUT_ACTIVITYVIDEORESULTDETAIL = 72;

  private static final int LAYOUT_ACTIVITYVIDEOTEMPLATE = 73;

  private static final int LAYOUT_ACTIVITYVIDEOTEMPLATEDETAIL = 74;

  private static final int LAYOUT_ACTIVITYVIPSHOW = 75;

  /**
   * activity_voice_chat (76) and fragment_voice_chat (113) have different tags and binding
   * classes. Both are handled in the second switch because both values lie between 51 and 150.
   */
  private static final int LAYOUT_ACTIVITYVOICECHAT = 76;

  private static final int LAYOUT_ACTIVITYVOICECHATRECORD = 77;

  private static final int LAYOUT_ACTIVITYVOICECREATEPORTRAIT = 78;

  private static final int LAYOUT_ACTIVITYVOICEMYPORTRAIT = 79;

  private static final int LAYOUT_ACTIVITYVOICERECORDDETAIL = 80;

  private static final int LAYOUT_ACTIVITYVOICEUPDATEPORTRAIT = 81;

  private static final int LAYOUT_ACTIVITYWISHLIST = 82;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 83;

  /**
   * 84 ends the activity_ layouts. Blocks are split by number, not by name prefix, so activities
   * from 51 to 84 share the second switch with the fragment, include and early item layouts.
   */
  private static final int LAYOUT_ACTIVITYWXPAYENTRY = 84;

  /**
   * First fragment_ layout. Fragment roots go through the same lookup, tag check and constructor
   * call as activity roots, because nothing in this mapper distinguishes the kind of screen.
   */
  private static final int LAYOUT_FRAGMENTASSISTANT = 85;

  private static final int LAYOUT_FRAGMENTASSISTANTLIST = 86;

  private static final int LAYOUT_FRAGMENTBONUSRECORDLIST = 87;

  private static final int LAYOUT_FRAGMENTCALLSCENELIST = 88;

  private static final int LAYOUT_FRAGMENTCASHRECORDLIST = 89;

  private static final int LAYOUT_FRAGMENTCHAT = 90;

  private static final int LAYOUT_FRAGMENTCHATCALL = 91;

  private static final int LAYOUT_FRAGMENTCREATE = 92;

  private static final int LAYOUT_FRAGMENTCREATELIST = 93;

  private static final int LAYOUT_FRAGMENTDALLEPAINT = 94;

  private static final int LAYOUT_FRAGMENTDALLESTYLELIST = 95;

  private static final int LAYOUT_FRAGMENTEMPTY = 96;

  private static final int LAYOUT_FRAGMENTHOTSELLWORK = 97;

  private static final int LAYOUT_FRAGMENTINVITERECORDLIST = 98;

  private static final int LAYOUT_FRAGMENTMJPAINT = 99;

  /**
   * 100 sits exactly on the third guard and fails > 100, so its case must be in the first or
   * second switch; it is in the second.
   */
  private static final int LAYOUT_FRAGMENTMJSTYLELIST = 100;

  /**
   * 101 passes > 100, but its case is in the second switch, which runs earlier and returns or
   * throws. Only ids that both earlier switches leave unmatched reach the third block, and here
   * those are 151 to 179.
   */
  private static final int LAYOUT_FRAGMENTMUSICLIST = 101;

  private static final int LAYOUT_FRAGMENTMYPAINTPHOTOMODEL = 102;

  private static final int LAYOUT_FRAGMENTMYPAINTPHOTORECORD = 103;

  private static final int LAYOUT_FRAGMENTPAINTPHOTOTEMPLATELIST = 104;

  private static final int LAYOUT_FRAGMENTPAINTPLAZALIST = 105;

  private static final int LAYOUT_FRAGMENTPAINTRECORDLIST = 106;

  private static final int LAYOUT_FRAGMENTPICTUREPAINT = 107;

  private static final int LAYOUT_FRAGMENTSCORERECORDLIST = 108;

  private static final int LAYOUT_FRAGMENTTEXTVIDEOCONTENT = 109;

  private static final int LAYOUT_FRAGMENTTOOL = 110;

  private static final int LAYOUT_FRAGMENTTOOLLIST = 111;

  private static final int LAYOUT_FRAGMENTVIDEOTEMPLATELIST = 112;

  private static final int LAYOUT_FRAGMENTVOICECHAT = 113;

  private static final int LAYOUT_FRAGMENTWORDPAINT = 114;

  /**
   * First include_ layout. Included layouts get their bindings through the same getDataBinder
   * path, keyed by their own R.layout id and tag string.
   */
  private static final int LAYOUT_INCLUDEASSISTANTCHATMAIN = 115;

  private static final int LAYOUT_INCLUDEASSISTANTPAINTCHATMAIN = 116;

  private static final int LAYOUT_INCLUDECHATMAIN = 117;

  private static final int LAYOUT_INCLUDECHATMAINCALL = 118;

  private static final int LAYOUT_INCLUDETEXTVIDEOSTATUS = 119;

  private static final int LAYOUT_INCLUDETOOLCHATMAIN = 120;

  /**
   * include_toolbar starts a run of twelve toolbar layouts, 121 to 132, each with a distinct tag
   * and binding class. A toolbar root passed with a sibling's layout id throws instead of binding.
   */
  private static final int LAYOUT_INCLUDETOOLBAR = 121;

  private static final int LAYOUT_INCLUDETOOLBARBLACKCREATE = 122;

  private static final int LAYOUT_INCLUDETOOLBARCOMPLAINT = 123;

  private static final int LAYOUT_INCLUDETOOLBARMULTIPLESELECT = 124;

  private static final int LAYOUT_INCLUDETOOLBARNOBACK = 125;

  private static final int LAYOUT_INCLUDETOOLBARSCORE = 126;

  private static final int LAYOUT_INCLUDETOOLBARTRANSPARENT = 127;

  private static final int LAYOUT_INCLUDETOOLBARTRANSPARENTPAINT = 128;

  private static final int LAYOUT_INCLUDETOOLBARTRANSPARENTRECORD = 129;

  private static final int LAYOUT_INCLUDETOOLBARTRANSPARENTSCORE = 130;

  private static final int LAYOUT_INCLUDETOOLBARTRANSPARENTSCORERECORD = 131;

  private static final int LAYOUT_INCLUDETOOLBARVIDEOCONTENT = 132;

  /**
   * First item_ layout. Items from 133 to 150 are resolved by the second switch and those from 151
   * to 171 by the third.
   */
  private static final int LAYOUT_ITEMAIPORTRAIT = 133;

  private static final int LAYOUT_ITEMASSISTANTCHATAICONTENT = 134;

  private static final int LAYOUT_ITEMASSISTANTCHATMAIN = 135;

  private static final int LAYOUT_ITEMASSISTANTCHATUSERCONTENT = 136;

  private static final int LAYOUT_ITEMASSISTANTDEFAULTQUESTION = 137;

  private static final int LAYOUT_ITEMASSISTANTTYPE = 138;

  private static final int LAYOUT_ITEMBONUSRECORD = 139;

  private static final int LAYOUT_ITEMCASHRECORD = 140;

  private static final int LAYOUT_ITEMCASHTYPE = 141;

  private static final int LAYOUT_ITEMCHARACTERASSISTANTTYPE = 142;

  private static final int LAYOUT_ITEMCHATAICONTENT = 143;

  private static final int LAYOUT_ITEMCHATHEAD = 144;

  private static final int LAYOUT_ITEMCHATMAIN = 145;

  private static final int LAYOUT_ITEMCHATUSERCONTENT = 146;

  private static final int LAYOUT_ITEMCUSTOMERREPLY = 147;

  private static final int LAYOUT_ITEMDRAFT = 148;

  private static final int LAYOUT_ITEMFREETYPE = 149;

  /**
   * 150 is the last value with a case in the second switch, so any id above it passes through the
   * second switch unmatched.
   */
  private static final int LAYOUT_ITEMGUIDE = 150;

  /**
   * 151 is the lowest value handled by the third switch. Resolving it passes all three guards and
   * reads the view's tag three times, once in each block.
   */
  private static final int LAYOUT_ITEMINDEXCASE = 151;

  private static final int LAYOUT_ITEMINVITERECORD = 152;

  private static final int LAYOUT_ITEMMYPORTRAIT = 153;

  private static final int LAYOUT_ITEMMYVOICEPORTRAIT = 154;

  private static final int LAYOUT_ITEMPAINTCHATAICONTENT = 155;

  private static final int LAYOUT_ITEMPAINTCHATMAIN = 156;

  private static final int LAYOUT_ITEMPAINTCHATUSERCONTENT = 157;

  private static final int LAYOUT_ITEMSCORE = 158;

  private static final int LAYOUT_ITEMSCORERECORD = 159;

  private static final int LAYOUT_ITEMSEARCHASSISTANT = 160;

  private static final int LAYOUT_ITEMSOUND = 161;

  private static final int LAYOUT_ITEMSUBSCRIPTIONCOMMENT = 162;

  private static final int LAYOUT_ITEMTOOLCHATAICONTENT = 163;

  private static final int LAYOUT_ITEMTOOLCHATMAIN = 164;

  private static final int LAYOUT_ITEMTOOLCHATUSERCONTENT = 165;

  private static final int LAYOUT_ITEMTOOLTYPE = 166;

  private static final int LAYOUT_ITEMVIP = 167;

  private static final int LAYOUT_ITEMVIPRIGHT = 168;

  private static final int LAYOUT_ITEMVOICEAIPORTRAIT = 169;

  private static final int LAYOUT_ITEMVOICECHATMAIN = 170;

  private static final int LAYOUT_ITEMVOICECHATRECORDITEM = 171;

  /**
   * Each constant is LAYOUT_ followed by the layout name as it stands, which gives this doubled
   * form for layouts whose names begin with layout_.
   */
  private static final int LAYOUT_LAYOUTASSISTANTPORTRAIT = 172;

  private static final int LAYOUT_LAYOUTMARQUEEITEM = 173;

  private static final int LAYOUT_LAYOUTPORTRAITDEFAULT = 174;

  private static final int LAYOUT_LAYOUTPORTRAITDEFAULTGUIDE = 175;

  /**
   * 176 closes the alphabetical run. The three constants after it are appended out of name order,
   * and their puts, cases and tag-map entries are appended last in the same way.
   */
  private static final int LAYOUT_VIEWMYVIDEO = 176;

  /**
   * The case for 177 sits in the third switch, above the > 100 guard as its value requires. It
   * builds its binding through a fully qualified class name because that class is not in the
   * import list.
   */
  private static final int LAYOUT_ACTIVITYDAILYTASK = 177;

  /**
   * Listed after view_my_video in every table rather than among the fragment_ names. Only
   * uniqueness and block range matter, so this position has no effect on lookups.
   */
  private static final int LAYOUT_FRAGMENTCREATEVEST = 178;
  /**
   * 179 is the largest local id and equals the number of layouts, which is also the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to the tag map. A layout numbered 180 would need a put here,
   * a case in the third switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYRISKLOGIN = 179;

  /**
   * Initial capacity 179 equals the number of layouts put below, so filling the array needs no
   * resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

  static {
    // Runs once, during class initialisation, before any method of this class can read the table.
    // The puts only read R fields and constants, so their order does not change the final mapping
    // unless a key repeats.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    // SparseIntArray stores keys in sorted order and inserts by shifting entries. A key smaller
    // than those already present moves the later entries, but get behaves the same whatever order
    // the puts run in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    // Putting a key twice keeps the later value. A copied line that kept a stale constant would
    // send that layout to another case, whose tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_assistant_chat, LAYOUT_ACTIVITYASSISTANTCHAT);
    // If two different keys were given the same local id, both layouts would reach one case. Views
    // of the layout that case does not name would then fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_assistant_paint_chat, LAYOUT_ACTIVITYASSISTANTPAINTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_buy_score, LAYOUT_ACTIVITYBUYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_cash_invite, LAYOUT_ACTIVITYCASHINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_cash_list, LAYOUT_ACTIVITYCASHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_character_list, LAYOUT_ACTIVITYCHARACTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_choose_photo_model, LAYOUT_ACTIVITYCHOOSEPHOTOMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_collection_detail, LAYOUT_ACTIVITYCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_collection_list, LAYOUT_ACTIVITYCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_complaint_detail, LAYOUT_ACTIVITYCOMPLAINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_complaint_record, LAYOUT_ACTIVITYCOMPLAINTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_content_feedback_list, LAYOUT_ACTIVITYCONTENTFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_create_character, LAYOUT_ACTIVITYCREATECHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_create_detail, LAYOUT_ACTIVITYCREATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_create_detail_show, LAYOUT_ACTIVITYCREATEDETAILSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_create_portrait, LAYOUT_ACTIVITYCREATEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_create_record, LAYOUT_ACTIVITYCREATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_create_record_detail, LAYOUT_ACTIVITYCREATERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_customer_server_list, LAYOUT_ACTIVITYCUSTOMERSERVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_draft_list, LAYOUT_ACTIVITYDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_edit_wish, LAYOUT_ACTIVITYEDITWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_feedback_reply, LAYOUT_ACTIVITYFEEDBACKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // For R.layout.activity_main the table yields 32. The case for 32 accepts only the tag
    // "layout/activity_main_0" and builds ActivityMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_my_cash, LAYOUT_ACTIVITYMYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_my_portrait, LAYOUT_ACTIVITYMYPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_my_video_record, LAYOUT_ACTIVITYMYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint, LAYOUT_ACTIVITYPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_dalle_result, LAYOUT_ACTIVITYPAINTDALLERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_desc, LAYOUT_ACTIVITYPAINTDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_mj_result, LAYOUT_ACTIVITYPAINTMJRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_new, LAYOUT_ACTIVITYPAINTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_photo_guide, LAYOUT_ACTIVITYPAINTPHOTOGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_photo_record, LAYOUT_ACTIVITYPAINTPHOTORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_photo_result, LAYOUT_ACTIVITYPAINTPHOTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_photo_result_detail, LAYOUT_ACTIVITYPAINTPHOTORESULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_photo_template, LAYOUT_ACTIVITYPAINTPHOTOTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_photo_template_detail, LAYOUT_ACTIVITYPAINTPHOTOTEMPLATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_photo_upload, LAYOUT_ACTIVITYPAINTPHOTOUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_plaza, LAYOUT_ACTIVITYPAINTPLAZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_plaza_detail, LAYOUT_ACTIVITYPAINTPLAZADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_record, LAYOUT_ACTIVITYPAINTRECORD);
    // Maps activity_paint_result to 51, the first value the first switch leaves to the second
    // block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_paint_result, LAYOUT_ACTIVITYPAINTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_prepare_create_portrait, LAYOUT_ACTIVITYPREPARECREATEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_score_record, LAYOUT_ACTIVITYSCORERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_text_live_video, LAYOUT_ACTIVITYTEXTLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_text_video_content, LAYOUT_ACTIVITYTEXTVIDEOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_text_video_creating, LAYOUT_ACTIVITYTEXTVIDEOCREATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_text_video_result, LAYOUT_ACTIVITYTEXTVIDEORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_text_video_result_detail, LAYOUT_ACTIVITYTEXTVIDEORESULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_text_video_storyboard, LAYOUT_ACTIVITYTEXTVIDEOSTORYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_tool_chat, LAYOUT_ACTIVITYTOOLCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_update_portrait, LAYOUT_ACTIVITYUPDATEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_video_record, LAYOUT_ACTIVITYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_video_result, LAYOUT_ACTIVITYVIDEORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_video_result_detail, LAYOUT_ACTIVITYVIDEORESULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_video_template, LAYOUT_ACTIVITYVIDEOTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_video_template_detail, LAYOUT_ACTIVITYVIDEOTEMPLATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_vip_show, LAYOUT_ACTIVITYVIPSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_voice_chat, LAYOUT_ACTIVITYVOICECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_voice_chat_record, LAYOUT_ACTIVITYVOICECHATRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_voice_create_portrait, LAYOUT_ACTIVITYVOICECREATEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_voice_my_portrait, LAYOUT_ACTIVITYVOICEMYPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_voice_record_detail, LAYOUT_ACTIVITYVOICERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_voice_update_portrait, LAYOUT_ACTIVITYVOICEUPDATEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_wish_list, LAYOUT_ACTIVITYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    // Last activity_ put in name order, mapped to 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_wx_pay_entry, LAYOUT_ACTIVITYWXPAYENTRY);
    // Fragment layouts start here at 85 and run to 114, in the same sorted order as their
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_assistant, LAYOUT_FRAGMENTASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_assistant_list, LAYOUT_FRAGMENTASSISTANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_bonus_record_list, LAYOUT_FRAGMENTBONUSRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_call_scene_list, LAYOUT_FRAGMENTCALLSCENELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_cash_record_list, LAYOUT_FRAGMENTCASHRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_chat_call, LAYOUT_FRAGMENTCHATCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_create, LAYOUT_FRAGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_create_list, LAYOUT_FRAGMENTCREATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_dalle_paint, LAYOUT_FRAGMENTDALLEPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_dalle_style_list, LAYOUT_FRAGMENTDALLESTYLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_hot_sell_work, LAYOUT_FRAGMENTHOTSELLWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_invite_record_list, LAYOUT_FRAGMENTINVITERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_mj_paint, LAYOUT_FRAGMENTMJPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_mj_style_list, LAYOUT_FRAGMENTMJSTYLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_music_list, LAYOUT_FRAGMENTMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_my_paint_photo_model, LAYOUT_FRAGMENTMYPAINTPHOTOMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_my_paint_photo_record, LAYOUT_FRAGMENTMYPAINTPHOTORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_paint_photo_template_list, LAYOUT_FRAGMENTPAINTPHOTOTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_paint_plaza_list, LAYOUT_FRAGMENTPAINTPLAZALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_paint_record_list, LAYOUT_FRAGMENTPAINTRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_picture_paint, LAYOUT_FRAGMENTPICTUREPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_score_record_list, LAYOUT_FRAGMENTSCORERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_text_video_content, LAYOUT_FRAGMENTTEXTVIDEOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_tool_list, LAYOUT_FRAGMENTTOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_video_template_list, LAYOUT_FRAGMENTVIDEOTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_voice_chat, LAYOUT_FRAGMENTVOICECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_word_paint, LAYOUT_FRAGMENTWORDPAINT);
    // include_ layouts follow, numbered 115 to 132.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_assistant_chat_main, LAYOUT_INCLUDEASSISTANTCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_assistant_paint_chat_main, LAYOUT_INCLUDEASSISTANTPAINTCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_chat_main, LAYOUT_INCLUDECHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_chat_main_call, LAYOUT_INCLUDECHATMAINCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_text_video_status, LAYOUT_INCLUDETEXTVIDEOSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_tool_chat_main, LAYOUT_INCLUDETOOLCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_black_create, LAYOUT_INCLUDETOOLBARBLACKCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_complaint, LAYOUT_INCLUDETOOLBARCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_multiple_select, LAYOUT_INCLUDETOOLBARMULTIPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_no_back, LAYOUT_INCLUDETOOLBARNOBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_score, LAYOUT_INCLUDETOOLBARSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_transparent, LAYOUT_INCLUDETOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_transparent_paint, LAYOUT_INCLUDETOOLBARTRANSPARENTPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_transparent_record, LAYOUT_INCLUDETOOLBARTRANSPARENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_transparent_score, LAYOUT_INCLUDETOOLBARTRANSPARENTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_transparent_score_record, LAYOUT_INCLUDETOOLBARTRANSPARENTSCORERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.include_toolbar_video_content, LAYOUT_INCLUDETOOLBARVIDEOCONTENT);
    // item_ layouts start at 133. The first item the third switch handles is item_index_case at
    // 151.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_ai_portrait, LAYOUT_ITEMAIPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_assistant_chat_ai_content, LAYOUT_ITEMASSISTANTCHATAICONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_assistant_chat_main, LAYOUT_ITEMASSISTANTCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_assistant_chat_user_content, LAYOUT_ITEMASSISTANTCHATUSERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_assistant_default_question, LAYOUT_ITEMASSISTANTDEFAULTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_assistant_type, LAYOUT_ITEMASSISTANTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_bonus_record, LAYOUT_ITEMBONUSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_cash_record, LAYOUT_ITEMCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_cash_type, LAYOUT_ITEMCASHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_character_assistant_type, LAYOUT_ITEMCHARACTERASSISTANTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_chat_ai_content, LAYOUT_ITEMCHATAICONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_chat_head, LAYOUT_ITEMCHATHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_chat_main, LAYOUT_ITEMCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_chat_user_content, LAYOUT_ITEMCHATUSERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_customer_reply, LAYOUT_ITEMCUSTOMERREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_draft, LAYOUT_ITEMDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_free_type, LAYOUT_ITEMFREETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_guide, LAYOUT_ITEMGUIDE);
    // item_index_case maps to 151, so a view of this layout passes all three guards before its
    // case matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_index_case, LAYOUT_ITEMINDEXCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_invite_record, LAYOUT_ITEMINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_my_portrait, LAYOUT_ITEMMYPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_my_voice_portrait, LAYOUT_ITEMMYVOICEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_paint_chat_ai_content, LAYOUT_ITEMPAINTCHATAICONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_paint_chat_main, LAYOUT_ITEMPAINTCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_paint_chat_user_content, LAYOUT_ITEMPAINTCHATUSERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_score, LAYOUT_ITEMSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_score_record, LAYOUT_ITEMSCORERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_search_assistant, LAYOUT_ITEMSEARCHASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_sound, LAYOUT_ITEMSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_subscription_comment, LAYOUT_ITEMSUBSCRIPTIONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_tool_chat_ai_content, LAYOUT_ITEMTOOLCHATAICONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_tool_chat_main, LAYOUT_ITEMTOOLCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_tool_chat_user_content, LAYOUT_ITEMTOOLCHATUSERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_tool_type, LAYOUT_ITEMTOOLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_vip_right, LAYOUT_ITEMVIPRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_voice_ai_portrait, LAYOUT_ITEMVOICEAIPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_voice_chat_main, LAYOUT_ITEMVOICECHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.item_voice_chat_record_item, LAYOUT_ITEMVOICECHATRECORDITEM);
    // layout_ prefixed layouts, numbered 172 to 175.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.layout_assistant_portrait, LAYOUT_LAYOUTASSISTANTPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.layout_marquee_item, LAYOUT_LAYOUTMARQUEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.layout_portrait_default, LAYOUT_LAYOUTPORTRAITDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.layout_portrait_default_guide, LAYOUT_LAYOUTPORTRAITDEFAULTGUIDE);
    // view_my_video, mapped to 176, is the last put in name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.view_my_video, LAYOUT_VIEWMYVIDEO);
    // The three remaining puts map layouts whose names sort elsewhere to 177, 178 and 179. They
    // sit at the end of the table, matching where their constants and cases were added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_daily_task, LAYOUT_ACTIVITYDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.fragment_create_vest, LAYOUT_FRAGMENTCREATEVEST);
    // Last put, which brings the table to 179 entries, equal to its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sw.chatgpt.R.layout.activity_risk_login, LAYOUT_ACTIVITYRISKLOGIN);
  }

  /**
   * Returns a new binding for a root view inflated from layoutId, or null when layoutId is not one
   * of the 179 resource ids in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout the view must carry
   * the exact tag string of that layout: a null tag throws RuntimeException, any other tag throws
   * IllegalArgumentException. Each local id from 1 to 179 has a case, so a known layout yields a
   * binding or an exception, not null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module, or any int not put in the static block, reads back as 0
    // here. All three guards then fail, so the view's tag is not read and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The switch is split across three range blocks, with guards > 0, > 50 and > 100, to keep each
    // method body smaller. An id that matches no case in one block falls through to the next. For
    // example, 51 passes the > 0 guard, matches nothing in the first switch, then passes > 50 and
    // matches LAYOUT_ACTIVITYPAINTRESULT. The first switch holds ids 1 to 50, the second 51 to
    // 151, and the third 152 to 179.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong to this module, so views of other
      // modules' layouts need no tag in order to get the null result.
      final Object tag = view.getTag();
      // Checking null before the switch means a missing tag gets its own error. The equals calls
      // below would not throw on null anyway, because the literal is the receiver.
      if(tag == null) {
        // A plain RuntimeException, unlike the mismatch case below. A handler for
        // IllegalArgumentException does not catch this one, while a handler for RuntimeException
        // catches both.
        throw new RuntimeException("view must have a tag");
      }
      // Each case in this switch returns a binding or throws. Control leaves this block without a
      // result only for ids above 50, which no case here covers.
      switch(localizedLayoutId) {
        // Case bodies are braced, so each has its own scope. No break is needed because both the
        // return and the throw end the case.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // compares unequal and leads to the throw rather than a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            // Each call constructs a fresh binding from the component and the root view. Nothing
            // is cached here, so two calls for the same view give two separate binding objects.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // String concatenation prints the tag through String.valueOf, so the message shows
          // whatever object the tag held, for example "layout/activity_login_0" when the wrong
          // layout id was passed.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // activity_account_login (2) and activity_login (31) are distinct. A view inflated from
        // activity_login but passed with this layout id reaches this case, fails the equals, and
        // throws with the activity_login tag in the message.
        case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
          if ("layout/activity_account_login_0".equals(tag)) {
            return new ActivityAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSISTANTCHAT: {
          // activity_assistant_chat (3) and activity_assistant_paint_chat (4) are neighbours. A
          // paint-chat root sent with the assistant-chat layout id fails this equals and throws,
          // with the paint-chat tag shown as received.
          if ("layout/activity_assistant_chat_0".equals(tag)) {
            return new ActivityAssistantChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSISTANTPAINTCHAT: {
          if ("layout/activity_assistant_paint_chat_0".equals(tag)) {
            return new ActivityAssistantPaintChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_paint_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYSCORE: {
          if ("layout/activity_buy_score_0".equals(tag)) {
            // The constructor gets the same root view whose tag was just checked. The component
            // argument is passed through without being read by this method.
            return new ActivityBuyScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHINVITE: {
          if ("layout/activity_cash_invite_0".equals(tag)) {
            return new ActivityCashInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHLIST: {
          if ("layout/activity_cash_list_0".equals(tag)) {
            return new ActivityCashListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARACTERLIST: {
          if ("layout/activity_character_list_0".equals(tag)) {
            return new ActivityCharacterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_character_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSETTING: {
          if ("layout/activity_chat_setting_0".equals(tag)) {
            return new ActivityChatSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPHOTOMODEL: {
          if ("layout/activity_choose_photo_model_0".equals(tag)) {
            return new ActivityChoosePhotoModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_photo_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONDETAIL: {
          if ("layout/activity_collection_detail_0".equals(tag)) {
            return new ActivityCollectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONLIST: {
          if ("layout/activity_collection_list_0".equals(tag)) {
            return new ActivityCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTDETAIL: {
          if ("layout/activity_complaint_detail_0".equals(tag)) {
            return new ActivityComplaintDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTRECORD: {
          if ("layout/activity_complaint_record_0".equals(tag)) {
            return new ActivityComplaintRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTFEEDBACKLIST: {
          if ("layout/activity_content_feedback_list_0".equals(tag)) {
            return new ActivityContentFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          // Once a case matches, the return leaves the method, so nothing after this switch runs
          // for this call.
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECHARACTER: {
          if ("layout/activity_create_character_0".equals(tag)) {
            return new ActivityCreateCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEDETAIL: {
          if ("layout/activity_create_detail_0".equals(tag)) {
            return new ActivityCreateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEDETAILSHOW: {
          if ("layout/activity_create_detail_show_0".equals(tag)) {
            return new ActivityCreateDetailShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_detail_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPORTRAIT: {
          if ("layout/activity_create_portrait_0".equals(tag)) {
            return new ActivityCreatePortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATERECORD: {
          if ("layout/activity_create_record_0".equals(tag)) {
            return new ActivityCreateRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATERECORDDETAIL: {
          if ("layout/activity_create_record_detail_0".equals(tag)) {
            return new ActivityCreateRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVERLIST: {
          if ("layout/activity_customer_server_list_0".equals(tag)) {
            return new ActivityCustomerServerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_server_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFTLIST: {
          if ("layout/activity_draft_list_0".equals(tag)) {
            return new ActivityDraftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_draft_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITWISH: {
          if ("layout/activity_edit_wish_0".equals(tag)) {
            return new ActivityEditWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_wish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKREPLY: {
          if ("layout/activity_feedback_reply_0".equals(tag)) {
            return new ActivityFeedbackReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5: {
          // For id 30 only the tag "layout/activity_h5_0" is accepted; a root tagged with any
          // other layout's string ends in the throw below.
          if ("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Returning here for 32 skips the second and third blocks entirely, so a first-block
          // layout costs one table lookup, one getTag call and one string comparison.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCASH: {
          if ("layout/activity_my_cash_0".equals(tag)) {
            return new ActivityMyCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPORTRAIT: {
          if ("layout/activity_my_portrait_0".equals(tag)) {
            return new ActivityMyPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIDEORECORD: {
          if ("layout/activity_my_video_record_0".equals(tag)) {
            return new ActivityMyVideoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_video_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINT: {
          // The case for 36 accepts only the activity_paint tag. A root of activity_paint_new,
          // activity_paint_desc or activity_paint_result carries a different string and is
          // rejected here.
          if ("layout/activity_paint_0".equals(tag)) {
            return new ActivityPaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTDALLERESULT: {
          if ("layout/activity_paint_dalle_result_0".equals(tag)) {
            return new ActivityPaintDalleResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_dalle_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTDESC: {
          if ("layout/activity_paint_desc_0".equals(tag)) {
            return new ActivityPaintDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTMJRESULT: {
          if ("layout/activity_paint_mj_result_0".equals(tag)) {
            return new ActivityPaintMjResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_mj_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTNEW: {
          if ("layout/activity_paint_new_0".equals(tag)) {
            return new ActivityPaintNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPHOTOGUIDE: {
          if ("layout/activity_paint_photo_guide_0".equals(tag)) {
            return new ActivityPaintPhotoGuideBindingImpl(component, view);
          }
          // The message names the layout in its plain form, without the "layout/" prefix or the
          // "_0" suffix, while the Received part shows the full tag exactly as the view held it.
          throw new IllegalArgumentException("The tag for activity_paint_photo_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPHOTORECORD: {
          if ("layout/activity_paint_photo_record_0".equals(tag)) {
            return new ActivityPaintPhotoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_photo_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPHOTORESULT: {
          if ("layout/activity_paint_photo_result_0".equals(tag)) {
            return new ActivityPaintPhotoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_photo_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPHOTORESULTDETAIL: {
          if ("layout/activity_paint_photo_result_detail_0".equals(tag)) {
            return new ActivityPaintPhotoResultDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_photo_result_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPHOTOTEMPLATE: {
          if ("layout/activity_paint_photo_template_0".equals(tag)) {
            return new ActivityPaintPhotoTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_photo_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPHOTOTEMPLATEDETAIL: {
          if ("layout/activity_paint_photo_template_detail_0".equals(tag)) {
            // activity_paint_photo_template (45) and its _detail variant (46) each need their own
            // exact tag. A template-detail root reaching this case with the template-detail string
            // passes; one with the plain template string fails.
            return new ActivityPaintPhotoTemplateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_photo_template_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPHOTOUPLOAD: {
          if ("layout/activity_paint_photo_upload_0".equals(tag)) {
            return new ActivityPaintPhotoUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_photo_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPLAZA: {
          if ("layout/activity_paint_plaza_0".equals(tag)) {
            return new ActivityPaintPlazaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_plaza is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPLAZADETAIL: {
          if ("layout/activity_paint_plaza_detail_0".equals(tag)) {
            // The plaza detail binding is separate from the plaza list binding at 48. The two tags
            // differ only by the _detail part, which the whole-string comparison still tells
            // apart.
            return new ActivityPaintPlazaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_plaza_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTRECORD: {
          if ("layout/activity_paint_record_0".equals(tag)) {
            return new ActivityPaintRecordBindingImpl(component, view);
          }
          // After this last case, an id from 51 to 179 leaves the first switch unmatched, with the
          // tag already read and found non-null, and moves on to the > 50 guard.
          throw new IllegalArgumentException("The tag for activity_paint_record is invalid. Received: " + tag);
        }
      }
    }
    // Entered by ids from 51 to 179 only after the first switch has failed to match them. Ids up
    // to 50 have already returned or thrown.
    if(localizedLayoutId > 50) {
      // The tag is fetched again because the first block's local variable is out of scope here.
      // For these ids that block already found a non-null tag on the same view, so this check
      // repeats that result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Holds the 100 cases for ids 51 to 150; ids from 151 to 179 pass through it unmatched.
      switch(localizedLayoutId) {
        // activity_paint_result is the first layout whose binding needs the second block, so for
        // 51 getTag runs twice before this case builds or throws.
        case  LAYOUT_ACTIVITYPAINTRESULT: {
          if ("layout/activity_paint_result_0".equals(tag)) {
            return new ActivityPaintResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          // A view tagged "layout/activity_pay_0" yields ActivityPayBindingImpl. A view tagged for
          // activity_wx_pay_entry, at 84, has a different string and fails here.
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOVIEW: {
          if ("layout/activity_photo_view_0".equals(tag)) {
            return new ActivityPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPARECREATEPORTRAIT: {
          if ("layout/activity_prepare_create_portrait_0".equals(tag)) {
            return new ActivityPrepareCreatePortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepare_create_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCORERECORD: {
          if ("layout/activity_score_record_0".equals(tag)) {
            return new ActivityScoreRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Layout ids that reach this point have passed two guards and two null checks; the
            // comparison and the constructor are the same as in the first switch.
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTLIVEVIDEO: {
          if ("layout/activity_text_live_video_0".equals(tag)) {
            return new ActivityTextLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_live_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTVIDEOCONTENT: {
          if ("layout/activity_text_video_content_0".equals(tag)) {
            return new ActivityTextVideoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_video_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTVIDEOCREATING: {
          if ("layout/activity_text_video_creating_0".equals(tag)) {
            return new ActivityTextVideoCreatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_video_creating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTVIDEORESULT: {
          if ("layout/activity_text_video_result_0".equals(tag)) {
            return new ActivityTextVideoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_video_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTVIDEORESULTDETAIL: {
          if ("layout/activity_text_video_result_detail_0".equals(tag)) {
            return new ActivityTextVideoResultDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_video_result_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTVIDEOSTORYBOARD: {
          if ("layout/activity_text_video_storyboard_0".equals(tag)) {
            return new ActivityTextVideoStoryboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_video_storyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLCHAT: {
          if ("layout/activity_tool_chat_0".equals(tag)) {
            return new ActivityToolChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPORTRAIT: {
          if ("layout/activity_update_portrait_0".equals(tag)) {
            return new ActivityUpdatePortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            // activity_video_detail, _record, _result, _result_detail, _template and
            // _template_detail (69 to 74) are six adjacent cases, each matching only its own tag
            // string.
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORECORD: {
          if ("layout/activity_video_record_0".equals(tag)) {
            return new ActivityVideoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORESULT: {
          if ("layout/activity_video_result_0".equals(tag)) {
            return new ActivityVideoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORESULTDETAIL: {
          if ("layout/activity_video_result_detail_0".equals(tag)) {
            return new ActivityVideoResultDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_result_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTEMPLATE: {
          if ("layout/activity_video_template_0".equals(tag)) {
            return new ActivityVideoTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTEMPLATEDETAIL: {
          if ("layout/activity_video_template_detail_0".equals(tag)) {
            return new ActivityVideoTemplateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_template_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPSHOW: {
          if ("layout/activity_vip_show_0".equals(tag)) {
            return new ActivityVipShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECHAT: {
          if ("layout/activity_voice_chat_0".equals(tag)) {
            // For 76 the tag must be "layout/activity_voice_chat_0". The fragment_voice_chat tag,
            // handled at 113, fails this comparison.
            return new ActivityVoiceChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECHATRECORD: {
          if ("layout/activity_voice_chat_record_0".equals(tag)) {
            return new ActivityVoiceChatRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_chat_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECREATEPORTRAIT: {
          if ("layout/activity_voice_create_portrait_0".equals(tag)) {
            return new ActivityVoiceCreatePortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_create_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEMYPORTRAIT: {
          if ("layout/activity_voice_my_portrait_0".equals(tag)) {
            return new ActivityVoiceMyPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_my_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICERECORDDETAIL: {
          if ("layout/activity_voice_record_detail_0".equals(tag)) {
            return new ActivityVoiceRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEUPDATEPORTRAIT: {
          if ("layout/activity_voice_update_portrait_0".equals(tag)) {
            return new ActivityVoiceUpdatePortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_update_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWISHLIST: {
          if ("layout/activity_wish_list_0".equals(tag)) {
            return new ActivityWishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wish_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXPAYENTRY: {
          if ("layout/activity_wx_pay_entry_0".equals(tag)) {
            // Last activity_ case. Whatever follows in this switch is matched by value only, so
            // fragments and includes work the same way.
            return new ActivityWxPayEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_pay_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSISTANT: {
          if ("layout/fragment_assistant_0".equals(tag)) {
            // First fragment case, at 85. The same component and view pair is handed to the
            // constructor as for activities.
            return new FragmentAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSISTANTLIST: {
          if ("layout/fragment_assistant_list_0".equals(tag)) {
            return new FragmentAssistantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assistant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBONUSRECORDLIST: {
          if ("layout/fragment_bonus_record_list_0".equals(tag)) {
            return new FragmentBonusRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bonus_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLSCENELIST: {
          if ("layout/fragment_call_scene_list_0".equals(tag)) {
            return new FragmentCallSceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_scene_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHRECORDLIST: {
          if ("layout/fragment_cash_record_list_0".equals(tag)) {
            return new FragmentCashRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            // fragment_chat (90) and fragment_chat_call (91) differ only by the _call part of the
            // name; the exact tag comparison keeps them apart.
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCALL: {
          if ("layout/fragment_chat_call_0".equals(tag)) {
            return new FragmentChatCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATE: {
          if ("layout/fragment_create_0".equals(tag)) {
            return new FragmentCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATELIST: {
          if ("layout/fragment_create_list_0".equals(tag)) {
            return new FragmentCreateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDALLEPAINT: {
          if ("layout/fragment_dalle_paint_0".equals(tag)) {
            return new FragmentDallePaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dalle_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDALLESTYLELIST: {
          if ("layout/fragment_dalle_style_list_0".equals(tag)) {
            return new FragmentDalleStyleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dalle_style_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            // fragment_empty at 96 follows the same rule: the view must carry
            // "layout/fragment_empty_0" or the method throws.
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTSELLWORK: {
          if ("layout/fragment_hot_sell_work_0".equals(tag)) {
            return new FragmentHotSellWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_sell_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITERECORDLIST: {
          if ("layout/fragment_invite_record_list_0".equals(tag)) {
            return new FragmentInviteRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMJPAINT: {
          if ("layout/fragment_mj_paint_0".equals(tag)) {
            // fragment_mj_paint (99) and fragment_mj_style_list (100) are adjacent, and 100 is the
            // last value the > 100 guard rejects. Both are handled here in the second switch.
            return new FragmentMjPaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mj_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMJSTYLELIST: {
          if ("layout/fragment_mj_style_list_0".equals(tag)) {
            return new FragmentMjStyleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mj_style_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICLIST: {
          if ("layout/fragment_music_list_0".equals(tag)) {
            return new FragmentMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAINTPHOTOMODEL: {
          if ("layout/fragment_my_paint_photo_model_0".equals(tag)) {
            return new FragmentMyPaintPhotoModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_paint_photo_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAINTPHOTORECORD: {
          if ("layout/fragment_my_paint_photo_record_0".equals(tag)) {
            return new FragmentMyPaintPhotoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_paint_photo_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAINTPHOTOTEMPLATELIST: {
          if ("layout/fragment_paint_photo_template_list_0".equals(tag)) {
            return new FragmentPaintPhotoTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paint_photo_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAINTPLAZALIST: {
          if ("layout/fragment_paint_plaza_list_0".equals(tag)) {
            return new FragmentPaintPlazaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paint_plaza_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAINTRECORDLIST: {
          if ("layout/fragment_paint_record_list_0".equals(tag)) {
            return new FragmentPaintRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paint_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTUREPAINT: {
          if ("layout/fragment_picture_paint_0".equals(tag)) {
            return new FragmentPicturePaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCORERECORDLIST: {
          if ("layout/fragment_score_record_list_0".equals(tag)) {
            return new FragmentScoreRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTVIDEOCONTENT: {
          if ("layout/fragment_text_video_content_0".equals(tag)) {
            return new FragmentTextVideoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_video_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLLIST: {
          if ("layout/fragment_tool_list_0".equals(tag)) {
            return new FragmentToolListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOTEMPLATELIST: {
          if ("layout/fragment_video_template_list_0".equals(tag)) {
            return new FragmentVideoTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICECHAT: {
          if ("layout/fragment_voice_chat_0".equals(tag)) {
            return new FragmentVoiceChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORDPAINT: {
          if ("layout/fragment_word_paint_0".equals(tag)) {
            return new FragmentWordPaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_word_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEASSISTANTCHATMAIN: {
          if ("layout/include_assistant_chat_main_0".equals(tag)) {
            // First include case, at 115. An included layout's binding is built from the included
            // root view, whose tag must name that included layout.
            return new IncludeAssistantChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_assistant_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEASSISTANTPAINTCHATMAIN: {
          if ("layout/include_assistant_paint_chat_main_0".equals(tag)) {
            return new IncludeAssistantPaintChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_assistant_paint_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHATMAIN: {
          if ("layout/include_chat_main_0".equals(tag)) {
            return new IncludeChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHATMAINCALL: {
          if ("layout/include_chat_main_call_0".equals(tag)) {
            return new IncludeChatMainCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_main_call is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETEXTVIDEOSTATUS: {
          if ("layout/include_text_video_status_0".equals(tag)) {
            return new IncludeTextVideoStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_text_video_status is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLCHATMAIN: {
          if ("layout/include_tool_chat_main_0".equals(tag)) {
            return new IncludeToolChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tool_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBAR: {
          if ("layout/include_toolbar_0".equals(tag)) {
            // include_toolbar at 121 accepts only its own tag. Its eleven toolbar siblings up to
            // 132 each need their own case and string.
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARBLACKCREATE: {
          if ("layout/include_toolbar_black_create_0".equals(tag)) {
            return new IncludeToolbarBlackCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_black_create is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARCOMPLAINT: {
          if ("layout/include_toolbar_complaint_0".equals(tag)) {
            return new IncludeToolbarComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARMULTIPLESELECT: {
          if ("layout/include_toolbar_multiple_select_0".equals(tag)) {
            return new IncludeToolbarMultipleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_multiple_select is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARNOBACK: {
          if ("layout/include_toolbar_no_back_0".equals(tag)) {
            return new IncludeToolbarNoBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_no_back is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARSCORE: {
          if ("layout/include_toolbar_score_0".equals(tag)) {
            return new IncludeToolbarScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_score is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARTRANSPARENT: {
          if ("layout/include_toolbar_transparent_0".equals(tag)) {
            // include_toolbar_transparent (127) and include_toolbar_transparent_paint (128) share
            // a prefix. The whole-string equals stops the longer tag from matching this case.
            return new IncludeToolbarTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARTRANSPARENTPAINT: {
          if ("layout/include_toolbar_transparent_paint_0".equals(tag)) {
            return new IncludeToolbarTransparentPaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_transparent_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARTRANSPARENTRECORD: {
          if ("layout/include_toolbar_transparent_record_0".equals(tag)) {
            return new IncludeToolbarTransparentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_transparent_record is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARTRANSPARENTSCORE: {
          if ("layout/include_toolbar_transparent_score_0".equals(tag)) {
            return new IncludeToolbarTransparentScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_transparent_score is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARTRANSPARENTSCORERECORD: {
          if ("layout/include_toolbar_transparent_score_record_0".equals(tag)) {
            return new IncludeToolbarTransparentScoreRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_transparent_score_record is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARVIDEOCONTENT: {
          if ("layout/include_toolbar_video_content_0".equals(tag)) {
            return new IncludeToolbarVideoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_video_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIPORTRAIT: {
          if ("layout/item_ai_portrait_0".equals(tag)) {
            // First item case, at 133. Item layouts go through the same path as screens; nothing
            // here depends on how the view was inflated.
            return new ItemAiPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCHATAICONTENT: {
          if ("layout/item_assistant_chat_ai_content_0".equals(tag)) {
            return new ItemAssistantChatAiContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_chat_ai_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCHATMAIN: {
          if ("layout/item_assistant_chat_main_0".equals(tag)) {
            return new ItemAssistantChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCHATUSERCONTENT: {
          if ("layout/item_assistant_chat_user_content_0".equals(tag)) {
            return new ItemAssistantChatUserContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_chat_user_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTDEFAULTQUESTION: {
          if ("layout/item_assistant_default_question_0".equals(tag)) {
            return new ItemAssistantDefaultQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_default_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTTYPE: {
          if ("layout/item_assistant_type_0".equals(tag)) {
            return new ItemAssistantTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBONUSRECORD: {
          if ("layout/item_bonus_record_0".equals(tag)) {
            return new ItemBonusRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHRECORD: {
          if ("layout/item_cash_record_0".equals(tag)) {
            return new ItemCashRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHTYPE: {
          if ("layout/item_cash_type_0".equals(tag)) {
            return new ItemCashTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERASSISTANTTYPE: {
          if ("layout/item_character_assistant_type_0".equals(tag)) {
            return new ItemCharacterAssistantTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_assistant_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATAICONTENT: {
          if ("layout/item_chat_ai_content_0".equals(tag)) {
            return new ItemChatAiContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_ai_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATHEAD: {
          if ("layout/item_chat_head_0".equals(tag)) {
            // item_chat_head at 144 sits among the chat item layouts 143 to 146, each of which
            // matches only its own tag.
            return new ItemChatHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMAIN: {
          if ("layout/item_chat_main_0".equals(tag)) {
            return new ItemChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATUSERCONTENT: {
          if ("layout/item_chat_user_content_0".equals(tag)) {
            return new ItemChatUserContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_user_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERREPLY: {
          if ("layout/item_customer_reply_0".equals(tag)) {
            return new ItemCustomerReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAFT: {
          if ("layout/item_draft_0".equals(tag)) {
            return new ItemDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREETYPE: {
          if ("layout/item_free_type_0".equals(tag)) {
            return new ItemFreeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDE: {
          if ("layout/item_guide_0".equals(tag)) {
            return new ItemGuideBindingImpl(component, view);
          }
          // Last case of the second switch, at 150. An id above 150 drops out of this switch
          // unmatched and goes on to the > 100 guard.
          throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
        }
      }
    }
    // Only ids 151 to 179 arrive here, because the two switches above return or throw for every id
    // from 1 to 150. The tag is then read a third time.
    if(localizedLayoutId > 100) {
      // For these ids getTag has already run twice and returned non-null both times, so this read
      // gives the same tag on an unchanged view.
      final Object tag = view.getTag();
      if(tag == null) {
        // This throw cannot be reached for ids the earlier blocks have already tag-checked unless
        // the view's tag changed between the reads.
        throw new RuntimeException("view must have a tag");
      }
      // Contains the 29 cases for 151 to 179. Every id that gets this far has one of them, so the
      // switch ends in a return or a throw.
      switch(localizedLayoutId) {
        // 152 is the first id here. The last case, LAYOUT_ACTIVITYRISKLOGIN at 179, must stay in
        // step with the constants and the lookup capacity.
        case  LAYOUT_ITEMINDEXCASE: {
          // item_index_case at 151 is the first layout handled here. Resolving it costs three
          // getTag calls and three null checks, against one for the first block.
          if ("layout/item_index_case_0".equals(tag)) {
            return new ItemIndexCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITERECORD: {
          if ("layout/item_invite_record_0".equals(tag)) {
            // For 152 the only accepted tag is "layout/item_invite_record_0"; anything else ends
            // in the IllegalArgumentException below.
            return new ItemInviteRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPORTRAIT: {
          if ("layout/item_my_portrait_0".equals(tag)) {
            return new ItemMyPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVOICEPORTRAIT: {
          if ("layout/item_my_voice_portrait_0".equals(tag)) {
            return new ItemMyVoicePortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_voice_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAINTCHATAICONTENT: {
          if ("layout/item_paint_chat_ai_content_0".equals(tag)) {
            // The three item_paint_chat_ layouts, 155 to 157, each need their own tag. A
            // user-content root passed with the ai-content layout id throws here.
            return new ItemPaintChatAiContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paint_chat_ai_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAINTCHATMAIN: {
          if ("layout/item_paint_chat_main_0".equals(tag)) {
            return new ItemPaintChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paint_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAINTCHATUSERCONTENT: {
          if ("layout/item_paint_chat_user_content_0".equals(tag)) {
            return new ItemPaintChatUserContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paint_chat_user_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORE: {
          if ("layout/item_score_0".equals(tag)) {
            // item_score (158) and item_score_record (159) differ only by the _record part of the
            // name; this equals accepts only the shorter tag.
            return new ItemScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORERECORD: {
          if ("layout/item_score_record_0".equals(tag)) {
            return new ItemScoreRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHASSISTANT: {
          if ("layout/item_search_assistant_0".equals(tag)) {
            return new ItemSearchAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUND: {
          if ("layout/item_sound_0".equals(tag)) {
            return new ItemSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONCOMMENT: {
          if ("layout/item_subscription_comment_0".equals(tag)) {
            return new ItemSubscriptionCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLCHATAICONTENT: {
          if ("layout/item_tool_chat_ai_content_0".equals(tag)) {
            return new ItemToolChatAiContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_chat_ai_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLCHATMAIN: {
          if ("layout/item_tool_chat_main_0".equals(tag)) {
            return new ItemToolChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLCHATUSERCONTENT: {
          if ("layout/item_tool_chat_user_content_0".equals(tag)) {
            return new ItemToolChatUserContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_chat_user_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLTYPE: {
          if ("layout/item_tool_type_0".equals(tag)) {
            return new ItemToolTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            // item_vip (167) and item_vip_right (168) are adjacent. A vip_right root sent with the
            // item_vip layout id fails this comparison and throws.
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPRIGHT: {
          if ("layout/item_vip_right_0".equals(tag)) {
            return new ItemVipRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICEAIPORTRAIT: {
          if ("layout/item_voice_ai_portrait_0".equals(tag)) {
            return new ItemVoiceAiPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_ai_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICECHATMAIN: {
          if ("layout/item_voice_chat_main_0".equals(tag)) {
            return new ItemVoiceChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICECHATRECORDITEM: {
          if ("layout/item_voice_chat_record_item_0".equals(tag)) {
            // item_voice_chat_record_item at 171 is the last item_ layout; the layout_ and view_
            // cases after it work the same way.
            return new ItemVoiceChatRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_chat_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSISTANTPORTRAIT: {
          if ("layout/layout_assistant_portrait_0".equals(tag)) {
            // layout_assistant_portrait at 172 starts the layout_ prefixed group. Its tag keeps
            // that doubled prefix as "layout/layout_assistant_portrait_0".
            return new LayoutAssistantPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assistant_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMARQUEEITEM: {
          if ("layout/layout_marquee_item_0".equals(tag)) {
            return new LayoutMarqueeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_marquee_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPORTRAITDEFAULT: {
          if ("layout/layout_portrait_default_0".equals(tag)) {
            return new LayoutPortraitDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_portrait_default is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPORTRAITDEFAULTGUIDE: {
          if ("layout/layout_portrait_default_guide_0".equals(tag)) {
            return new LayoutPortraitDefaultGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_portrait_default_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYVIDEO: {
          if ("layout/view_my_video_0".equals(tag)) {
            // view_my_video at 176 is the last layout in name order; the cases after it are for
            // the appended layouts.
            return new ViewMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYTASK: {
          if ("layout/activity_daily_task_0".equals(tag)) {
            // Uses the full package name because ActivityDailyTaskBindingImpl is not imported; the
            // constructed object is the same as with an import.
            return new com.sw.chatgpt.databinding.ActivityDailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEVEST: {
          if ("layout/fragment_create_vest_0".equals(tag)) {
            // Same full-name form for FragmentCreateVestBindingImpl. For 178 the view must carry
            // "layout/fragment_create_vest_0".
            return new com.sw.chatgpt.databinding.FragmentCreateVestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_vest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRISKLOGIN: {
          if ("layout/activity_risk_login_0".equals(tag)) {
            // Case for 179, the highest local id, so every value the static table can return has a
            // case in one of the three switches.
            return new com.sw.chatgpt.databinding.ActivityRiskLoginBindingImpl(component, view);
          }
          // Last throw of the method. After it only the null return remains, which is reached for
          // ids with no case.
          throw new IllegalArgumentException("The tag for activity_risk_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0, that is, for a layoutId outside this module, since each id
    // from 1 to 179 has a case that returns or throws first. Null tells the caller this mapper
    // does not know the layout.
    return null;
  }

  /**
   * Overload for bindings built from an array of root views. The first view supplies the tag. The
   * switch has no cases, so a known layout whose first view is tagged still gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local lookup as the single-view overload; 0 means the layout belongs to
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout still needs a non-null tag here
      // even though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, any local id that gets this far falls straight out of the switch to
      // the null return.
      switch(localizedLayoutId) {
      }
    }
    // Reached for every input that does not throw: unknown layouts, and known layouts whose first
    // view has a tag.
    return null;
  }

  /**
   * Turns a root view's tag string into the app's R.layout id, the value getDataBinder expects as
   * layoutId. For "layout/activity_main_0" it returns R.layout.activity_main, which the static
   * table maps to 32, and the case for 32 compares the same string. The round trip works only if
   * the tag map key and the case literal agree character for character.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null without touching InnerLayoutIdLookup, so a null tag does not trigger that
    // nested class's static initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that nested class and runs its static block,
    // building the 179-entry map; later calls reuse it. The lookup uses exact string keys, so a
    // differing prefix, suffix or letter case gives a miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives 0, the same value INTERNAL_LAYOUT_ID_LOOKUP returns for unknown layouts. A hit
    // is unboxed from Integer to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup, which holds one entry. Id 0 gives "_all";
   * any other id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; the value is returned as
    // stored, without a copy.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding the mappers of three other modules: the androidx data
   * binding base adapters, com.chad.library and com.sw.basiclib. Their layouts are absent from
   * this class's tables, so for them getDataBinder here returns null and getLayoutId returns 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list's backing array does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // A new mapper instance is created on each call. The list order follows the adds: base
    // adapters first, then com.chad.library, then com.sw.basiclib.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sw.basiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested, so its table is built only when convertBrIdToString first reads sKeys; loading the
   * outer class alone does not initialise it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only variable id this mapper can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the direction opposite to the resource-id lookup above. Each
   * key has to equal the literal in the matching getDataBinder case, or getLayoutId would find a
   * layout whose binding then fails the tag check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 179 equals the number of entries below. The HashMap's load factor means it may
     * still resize as it fills.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

    static {
      // With the default load factor 0.75, java.util.HashMap rounds a requested capacity of 179 up
      // to a 256-slot table with a resize threshold of 192, so these 179 puts stay below the
      // threshold.
      sKeys.put("layout/activity_about_us_0", com.sw.chatgpt.R.layout.activity_about_us);
      // Keys begin with "layout/" and end in "_0", the same form the case literals use.
      // getLayoutId does no parsing, so a tag lacking either part misses.
      sKeys.put("layout/activity_account_login_0", com.sw.chatgpt.R.layout.activity_account_login);
      sKeys.put("layout/activity_assistant_chat_0", com.sw.chatgpt.R.layout.activity_assistant_chat);
      sKeys.put("layout/activity_assistant_paint_chat_0", com.sw.chatgpt.R.layout.activity_assistant_paint_chat);
      sKeys.put("layout/activity_buy_score_0", com.sw.chatgpt.R.layout.activity_buy_score);
      sKeys.put("layout/activity_cash_invite_0", com.sw.chatgpt.R.layout.activity_cash_invite);
      sKeys.put("layout/activity_cash_list_0", com.sw.chatgpt.R.layout.activity_cash_list);
      sKeys.put("layout/activity_character_list_0", com.sw.chatgpt.R.layout.activity_character_list);
      sKeys.put("layout/activity_chat_setting_0", com.sw.chatgpt.R.layout.activity_chat_setting);
      sKeys.put("layout/activity_choose_photo_model_0", com.sw.chatgpt.R.layout.activity_choose_photo_model);
      sKeys.put("layout/activity_collection_detail_0", com.sw.chatgpt.R.layout.activity_collection_detail);
      sKeys.put("layout/activity_collection_list_0", com.sw.chatgpt.R.layout.activity_collection_list);
      sKeys.put("layout/activity_complaint_0", com.sw.chatgpt.R.layout.activity_complaint);
      sKeys.put("layout/activity_complaint_detail_0", com.sw.chatgpt.R.layout.activity_complaint_detail);
      sKeys.put("layout/activity_complaint_record_0", com.sw.chatgpt.R.layout.activity_complaint_record);
      sKeys.put("layout/activity_content_feedback_list_0", com.sw.chatgpt.R.layout.activity_content_feedback_list);
      sKeys.put("layout/activity_course_0", com.sw.chatgpt.R.layout.activity_course);
      sKeys.put("layout/activity_create_character_0", com.sw.chatgpt.R.layout.activity_create_character);
      sKeys.put("layout/activity_create_detail_0", com.sw.chatgpt.R.layout.activity_create_detail);
      sKeys.put("layout/activity_create_detail_show_0", com.sw.chatgpt.R.layout.activity_create_detail_show);
      sKeys.put("layout/activity_create_portrait_0", com.sw.chatgpt.R.layout.activity_create_portrait);
      sKeys.put("layout/activity_create_record_0", com.sw.chatgpt.R.layout.activity_create_record);
      sKeys.put("layout/activity_create_record_detail_0", com.sw.chatgpt.R.layout.activity_create_record_detail);
      sKeys.put("layout/activity_customer_server_list_0", com.sw.chatgpt.R.layout.activity_customer_server_list);
      sKeys.put("layout/activity_draft_list_0", com.sw.chatgpt.R.layout.activity_draft_list);
      sKeys.put("layout/activity_edit_wish_0", com.sw.chatgpt.R.layout.activity_edit_wish);
      sKeys.put("layout/activity_feedback_0", com.sw.chatgpt.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_reply_0", com.sw.chatgpt.R.layout.activity_feedback_reply);
      sKeys.put("layout/activity_guide_0", com.sw.chatgpt.R.layout.activity_guide);
      sKeys.put("layout/activity_h5_0", com.sw.chatgpt.R.layout.activity_h5);
      sKeys.put("layout/activity_login_0", com.sw.chatgpt.R.layout.activity_login);
      // "layout/activity_main_0" maps to R.layout.activity_main. Fed back into getDataBinder, that
      // id gives 32, whose case expects this same string.
      sKeys.put("layout/activity_main_0", com.sw.chatgpt.R.layout.activity_main);
      sKeys.put("layout/activity_my_cash_0", com.sw.chatgpt.R.layout.activity_my_cash);
      sKeys.put("layout/activity_my_portrait_0", com.sw.chatgpt.R.layout.activity_my_portrait);
      sKeys.put("layout/activity_my_video_record_0", com.sw.chatgpt.R.layout.activity_my_video_record);
      sKeys.put("layout/activity_paint_0", com.sw.chatgpt.R.layout.activity_paint);
      sKeys.put("layout/activity_paint_dalle_result_0", com.sw.chatgpt.R.layout.activity_paint_dalle_result);
      sKeys.put("layout/activity_paint_desc_0", com.sw.chatgpt.R.layout.activity_paint_desc);
      sKeys.put("layout/activity_paint_mj_result_0", com.sw.chatgpt.R.layout.activity_paint_mj_result);
      sKeys.put("layout/activity_paint_new_0", com.sw.chatgpt.R.layout.activity_paint_new);
      sKeys.put("layout/activity_paint_photo_guide_0", com.sw.chatgpt.R.layout.activity_paint_photo_guide);
      sKeys.put("layout/activity_paint_photo_record_0", com.sw.chatgpt.R.layout.activity_paint_photo_record);
      sKeys.put("layout/activity_paint_photo_result_0", com.sw.chatgpt.R.layout.activity_paint_photo_result);
      sKeys.put("layout/activity_paint_photo_result_detail_0", com.sw.chatgpt.R.layout.activity_paint_photo_result_detail);
      sKeys.put("layout/activity_paint_photo_template_0", com.sw.chatgpt.R.layout.activity_paint_photo_template);
      sKeys.put("layout/activity_paint_photo_template_detail_0", com.sw.chatgpt.R.layout.activity_paint_photo_template_detail);
      sKeys.put("layout/activity_paint_photo_upload_0", com.sw.chatgpt.R.layout.activity_paint_photo_upload);
      sKeys.put("layout/activity_paint_plaza_0", com.sw.chatgpt.R.layout.activity_paint_plaza);
      sKeys.put("layout/activity_paint_plaza_detail_0", com.sw.chatgpt.R.layout.activity_paint_plaza_detail);
      sKeys.put("layout/activity_paint_record_0", com.sw.chatgpt.R.layout.activity_paint_record);
      // activity_paint_result becomes 51 in the resource-id table, but this string map has no
      // blocks, so the order of these puts does not need to match anything.
      sKeys.put("layout/activity_paint_result_0", com.sw.chatgpt.R.layout.activity_paint_result);
      sKeys.put("layout/activity_pay_0", com.sw.chatgpt.R.layout.activity_pay);
      sKeys.put("layout/activity_photo_view_0", com.sw.chatgpt.R.layout.activity_photo_view);
      sKeys.put("layout/activity_prepare_create_portrait_0", com.sw.chatgpt.R.layout.activity_prepare_create_portrait);
      sKeys.put("layout/activity_score_record_0", com.sw.chatgpt.R.layout.activity_score_record);
      sKeys.put("layout/activity_search_0", com.sw.chatgpt.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.sw.chatgpt.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.sw.chatgpt.R.layout.activity_splash);
      sKeys.put("layout/activity_subscription_0", com.sw.chatgpt.R.layout.activity_subscription);
      sKeys.put("layout/activity_text_live_video_0", com.sw.chatgpt.R.layout.activity_text_live_video);
      sKeys.put("layout/activity_text_video_content_0", com.sw.chatgpt.R.layout.activity_text_video_content);
      sKeys.put("layout/activity_text_video_creating_0", com.sw.chatgpt.R.layout.activity_text_video_creating);
      sKeys.put("layout/activity_text_video_result_0", com.sw.chatgpt.R.layout.activity_text_video_result);
      sKeys.put("layout/activity_text_video_result_detail_0", com.sw.chatgpt.R.layout.activity_text_video_result_detail);
      sKeys.put("layout/activity_text_video_storyboard_0", com.sw.chatgpt.R.layout.activity_text_video_storyboard);
      sKeys.put("layout/activity_tool_chat_0", com.sw.chatgpt.R.layout.activity_tool_chat);
      sKeys.put("layout/activity_update_portrait_0", com.sw.chatgpt.R.layout.activity_update_portrait);
      sKeys.put("layout/activity_user_center_0", com.sw.chatgpt.R.layout.activity_user_center);
      sKeys.put("layout/activity_video_detail_0", com.sw.chatgpt.R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_record_0", com.sw.chatgpt.R.layout.activity_video_record);
      sKeys.put("layout/activity_video_result_0", com.sw.chatgpt.R.layout.activity_video_result);
      sKeys.put("layout/activity_video_result_detail_0", com.sw.chatgpt.R.layout.activity_video_result_detail);
      sKeys.put("layout/activity_video_template_0", com.sw.chatgpt.R.layout.activity_video_template);
      sKeys.put("layout/activity_video_template_detail_0", com.sw.chatgpt.R.layout.activity_video_template_detail);
      sKeys.put("layout/activity_vip_show_0", com.sw.chatgpt.R.layout.activity_vip_show);
      sKeys.put("layout/activity_voice_chat_0", com.sw.chatgpt.R.layout.activity_voice_chat);
      sKeys.put("layout/activity_voice_chat_record_0", com.sw.chatgpt.R.layout.activity_voice_chat_record);
      sKeys.put("layout/activity_voice_create_portrait_0", com.sw.chatgpt.R.layout.activity_voice_create_portrait);
      sKeys.put("layout/activity_voice_my_portrait_0", com.sw.chatgpt.R.layout.activity_voice_my_portrait);
      sKeys.put("layout/activity_voice_record_detail_0", com.sw.chatgpt.R.layout.activity_voice_record_detail);
      sKeys.put("layout/activity_voice_update_portrait_0", com.sw.chatgpt.R.layout.activity_voice_update_portrait);
      sKeys.put("layout/activity_wish_list_0", com.sw.chatgpt.R.layout.activity_wish_list);
      sKeys.put("layout/activity_withdraw_0", com.sw.chatgpt.R.layout.activity_withdraw);
      sKeys.put("layout/activity_wx_pay_entry_0", com.sw.chatgpt.R.layout.activity_wx_pay_entry);
      // Fragment tags begin here and map to R.layout ids in the same way as activity tags; the map
      // does not tell the two kinds apart.
      sKeys.put("layout/fragment_assistant_0", com.sw.chatgpt.R.layout.fragment_assistant);
      sKeys.put("layout/fragment_assistant_list_0", com.sw.chatgpt.R.layout.fragment_assistant_list);
      sKeys.put("layout/fragment_bonus_record_list_0", com.sw.chatgpt.R.layout.fragment_bonus_record_list);
      sKeys.put("layout/fragment_call_scene_list_0", com.sw.chatgpt.R.layout.fragment_call_scene_list);
      sKeys.put("layout/fragment_cash_record_list_0", com.sw.chatgpt.R.layout.fragment_cash_record_list);
      sKeys.put("layout/fragment_chat_0", com.sw.chatgpt.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_call_0", com.sw.chatgpt.R.layout.fragment_chat_call);
      sKeys.put("layout/fragment_create_0", com.sw.chatgpt.R.layout.fragment_create);
      sKeys.put("layout/fragment_create_list_0", com.sw.chatgpt.R.layout.fragment_create_list);
      sKeys.put("layout/fragment_dalle_paint_0", com.sw.chatgpt.R.layout.fragment_dalle_paint);
      sKeys.put("layout/fragment_dalle_style_list_0", com.sw.chatgpt.R.layout.fragment_dalle_style_list);
      sKeys.put("layout/fragment_empty_0", com.sw.chatgpt.R.layout.fragment_empty);
      sKeys.put("layout/fragment_hot_sell_work_0", com.sw.chatgpt.R.layout.fragment_hot_sell_work);
      sKeys.put("layout/fragment_invite_record_list_0", com.sw.chatgpt.R.layout.fragment_invite_record_list);
      sKeys.put("layout/fragment_mj_paint_0", com.sw.chatgpt.R.layout.fragment_mj_paint);
      sKeys.put("layout/fragment_mj_style_list_0", com.sw.chatgpt.R.layout.fragment_mj_style_list);
      sKeys.put("layout/fragment_music_list_0", com.sw.chatgpt.R.layout.fragment_music_list);
      sKeys.put("layout/fragment_my_paint_photo_model_0", com.sw.chatgpt.R.layout.fragment_my_paint_photo_model);
      sKeys.put("layout/fragment_my_paint_photo_record_0", com.sw.chatgpt.R.layout.fragment_my_paint_photo_record);
      sKeys.put("layout/fragment_paint_photo_template_list_0", com.sw.chatgpt.R.layout.fragment_paint_photo_template_list);
      sKeys.put("layout/fragment_paint_plaza_list_0", com.sw.chatgpt.R.layout.fragment_paint_plaza_list);
      sKeys.put("layout/fragment_paint_record_list_0", com.sw.chatgpt.R.layout.fragment_paint_record_list);
      sKeys.put("layout/fragment_picture_paint_0", com.sw.chatgpt.R.layout.fragment_picture_paint);
      sKeys.put("layout/fragment_score_record_list_0", com.sw.chatgpt.R.layout.fragment_score_record_list);
      sKeys.put("layout/fragment_text_video_content_0", com.sw.chatgpt.R.layout.fragment_text_video_content);
      sKeys.put("layout/fragment_tool_0", com.sw.chatgpt.R.layout.fragment_tool);
      sKeys.put("layout/fragment_tool_list_0", com.sw.chatgpt.R.layout.fragment_tool_list);
      sKeys.put("layout/fragment_video_template_list_0", com.sw.chatgpt.R.layout.fragment_video_template_list);
      sKeys.put("layout/fragment_voice_chat_0", com.sw.chatgpt.R.layout.fragment_voice_chat);
      sKeys.put("layout/fragment_word_paint_0", com.sw.chatgpt.R.layout.fragment_word_paint);
      // include_ tags follow. An included root's tag resolves to the included layout's own
      // R.layout id, not to the layout that includes it.
      sKeys.put("layout/include_assistant_chat_main_0", com.sw.chatgpt.R.layout.include_assistant_chat_main);
      sKeys.put("layout/include_assistant_paint_chat_main_0", com.sw.chatgpt.R.layout.include_assistant_paint_chat_main);
      sKeys.put("layout/include_chat_main_0", com.sw.chatgpt.R.layout.include_chat_main);
      sKeys.put("layout/include_chat_main_call_0", com.sw.chatgpt.R.layout.include_chat_main_call);
      sKeys.put("layout/include_text_video_status_0", com.sw.chatgpt.R.layout.include_text_video_status);
      sKeys.put("layout/include_tool_chat_main_0", com.sw.chatgpt.R.layout.include_tool_chat_main);
      sKeys.put("layout/include_toolbar_0", com.sw.chatgpt.R.layout.include_toolbar);
      sKeys.put("layout/include_toolbar_black_create_0", com.sw.chatgpt.R.layout.include_toolbar_black_create);
      sKeys.put("layout/include_toolbar_complaint_0", com.sw.chatgpt.R.layout.include_toolbar_complaint);
      sKeys.put("layout/include_toolbar_multiple_select_0", com.sw.chatgpt.R.layout.include_toolbar_multiple_select);
      sKeys.put("layout/include_toolbar_no_back_0", com.sw.chatgpt.R.layout.include_toolbar_no_back);
      sKeys.put("layout/include_toolbar_score_0", com.sw.chatgpt.R.layout.include_toolbar_score);
      sKeys.put("layout/include_toolbar_transparent_0", com.sw.chatgpt.R.layout.include_toolbar_transparent);
      sKeys.put("layout/include_toolbar_transparent_paint_0", com.sw.chatgpt.R.layout.include_toolbar_transparent_paint);
      sKeys.put("layout/include_toolbar_transparent_record_0", com.sw.chatgpt.R.layout.include_toolbar_transparent_record);
      sKeys.put("layout/include_toolbar_transparent_score_0", com.sw.chatgpt.R.layout.include_toolbar_transparent_score);
      sKeys.put("layout/include_toolbar_transparent_score_record_0", com.sw.chatgpt.R.layout.include_toolbar_transparent_score_record);
      sKeys.put("layout/include_toolbar_video_content_0", com.sw.chatgpt.R.layout.include_toolbar_video_content);
      // item_ tags start here and run through item_voice_chat_record_item.
      sKeys.put("layout/item_ai_portrait_0", com.sw.chatgpt.R.layout.item_ai_portrait);
      sKeys.put("layout/item_assistant_chat_ai_content_0", com.sw.chatgpt.R.layout.item_assistant_chat_ai_content);
      sKeys.put("layout/item_assistant_chat_main_0", com.sw.chatgpt.R.layout.item_assistant_chat_main);
      sKeys.put("layout/item_assistant_chat_user_content_0", com.sw.chatgpt.R.layout.item_assistant_chat_user_content);
      sKeys.put("layout/item_assistant_default_question_0", com.sw.chatgpt.R.layout.item_assistant_default_question);
      sKeys.put("layout/item_assistant_type_0", com.sw.chatgpt.R.layout.item_assistant_type);
      sKeys.put("layout/item_bonus_record_0", com.sw.chatgpt.R.layout.item_bonus_record);
      sKeys.put("layout/item_cash_record_0", com.sw.chatgpt.R.layout.item_cash_record);
      sKeys.put("layout/item_cash_type_0", com.sw.chatgpt.R.layout.item_cash_type);
      sKeys.put("layout/item_character_assistant_type_0", com.sw.chatgpt.R.layout.item_character_assistant_type);
      sKeys.put("layout/item_chat_ai_content_0", com.sw.chatgpt.R.layout.item_chat_ai_content);
      sKeys.put("layout/item_chat_head_0", com.sw.chatgpt.R.layout.item_chat_head);
      sKeys.put("layout/item_chat_main_0", com.sw.chatgpt.R.layout.item_chat_main);
      sKeys.put("layout/item_chat_user_content_0", com.sw.chatgpt.R.layout.item_chat_user_content);
      sKeys.put("layout/item_customer_reply_0", com.sw.chatgpt.R.layout.item_customer_reply);
      sKeys.put("layout/item_draft_0", com.sw.chatgpt.R.layout.item_draft);
      sKeys.put("layout/item_free_type_0", com.sw.chatgpt.R.layout.item_free_type);
      sKeys.put("layout/item_guide_0", com.sw.chatgpt.R.layout.item_guide);
      // item_index_case's R.layout id maps to 151 in the other table, the first id that needs the
      // third switch.
      sKeys.put("layout/item_index_case_0", com.sw.chatgpt.R.layout.item_index_case);
      sKeys.put("layout/item_invite_record_0", com.sw.chatgpt.R.layout.item_invite_record);
      sKeys.put("layout/item_my_portrait_0", com.sw.chatgpt.R.layout.item_my_portrait);
      sKeys.put("layout/item_my_voice_portrait_0", com.sw.chatgpt.R.layout.item_my_voice_portrait);
      sKeys.put("layout/item_paint_chat_ai_content_0", com.sw.chatgpt.R.layout.item_paint_chat_ai_content);
      sKeys.put("layout/item_paint_chat_main_0", com.sw.chatgpt.R.layout.item_paint_chat_main);
      sKeys.put("layout/item_paint_chat_user_content_0", com.sw.chatgpt.R.layout.item_paint_chat_user_content);
      sKeys.put("layout/item_score_0", com.sw.chatgpt.R.layout.item_score);
      sKeys.put("layout/item_score_record_0", com.sw.chatgpt.R.layout.item_score_record);
      sKeys.put("layout/item_search_assistant_0", com.sw.chatgpt.R.layout.item_search_assistant);
      sKeys.put("layout/item_sound_0", com.sw.chatgpt.R.layout.item_sound);
      sKeys.put("layout/item_subscription_comment_0", com.sw.chatgpt.R.layout.item_subscription_comment);
      sKeys.put("layout/item_tool_chat_ai_content_0", com.sw.chatgpt.R.layout.item_tool_chat_ai_content);
      sKeys.put("layout/item_tool_chat_main_0", com.sw.chatgpt.R.layout.item_tool_chat_main);
      sKeys.put("layout/item_tool_chat_user_content_0", com.sw.chatgpt.R.layout.item_tool_chat_user_content);
      sKeys.put("layout/item_tool_type_0", com.sw.chatgpt.R.layout.item_tool_type);
      sKeys.put("layout/item_vip_0", com.sw.chatgpt.R.layout.item_vip);
      sKeys.put("layout/item_vip_right_0", com.sw.chatgpt.R.layout.item_vip_right);
      sKeys.put("layout/item_voice_ai_portrait_0", com.sw.chatgpt.R.layout.item_voice_ai_portrait);
      sKeys.put("layout/item_voice_chat_main_0", com.sw.chatgpt.R.layout.item_voice_chat_main);
      sKeys.put("layout/item_voice_chat_record_item_0", com.sw.chatgpt.R.layout.item_voice_chat_record_item);
      sKeys.put("layout/layout_assistant_portrait_0", com.sw.chatgpt.R.layout.layout_assistant_portrait);
      sKeys.put("layout/layout_marquee_item_0", com.sw.chatgpt.R.layout.layout_marquee_item);
      sKeys.put("layout/layout_portrait_default_0", com.sw.chatgpt.R.layout.layout_portrait_default);
      sKeys.put("layout/layout_portrait_default_guide_0", com.sw.chatgpt.R.layout.layout_portrait_default_guide);
      // view_my_video is the last key in name order.
      sKeys.put("layout/view_my_video_0", com.sw.chatgpt.R.layout.view_my_video);
      // The three appended layouts come last here, in the same order as their constants, puts and
      // cases.
      sKeys.put("layout/activity_daily_task_0", com.sw.chatgpt.R.layout.activity_daily_task);
      sKeys.put("layout/fragment_create_vest_0", com.sw.chatgpt.R.layout.fragment_create_vest);
      // A repeated key here would keep the later R.layout id, so each of the 179 tag strings must
      // appear once.
      sKeys.put("layout/activity_risk_login_0", com.sw.chatgpt.R.layout.activity_risk_login);
    }
  }
}
