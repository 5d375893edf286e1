/*
 * Maps this module's data-binding layouts to the binding classes that wrap their inflated root
 * views. A layout resource id is first turned into a dense local number from 1 to 239 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder uses that number to pick one of five range methods, and
 * each range method checks the root view's tag string before it constructs the binding.
 * getLayoutId runs the reverse path, from tag string to resource id, through the lazily built
 * InnerLayoutIdLookup map. Every override except convertBrIdToString first offers the call to
 * PatchProxy through the shared quickRedirect field.
 */
package com.ss.union.interactstory;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two id spaces meet in this class: Android resource ids taken from R.layout, and the local
 * LAYOUT_ numbers below, which run from 1 to 239 with no gaps. Because the local numbers are
 * dense, getDataBinder can choose a range method with one integer division instead of a search.
 * Each layout appears in four places that must agree: its LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in the range method covering its number, and its tag entry
 * in InnerLayoutIdLookup.sKeys. Ten layouts have a fifth place, the switch in the View[] overload
 * of getDataBinder.
 */
public class InteractStoryDataBinderMapper extends DataBinderMapper {
  /**
   * Every PatchProxy.proxy call in this class shares this field. Each hooked method hands it to
   * the proxy together with its own arguments, this instance and a constant that differs from
   * method to method. The field is public, static and not final, so code outside the class can set
   * it, and this class never assigns it itself. Whenever the proxy's result reports isSupported,
   * the hooked method returns that result and skips its own body entirely.
   */
  public static ChangeQuickRedirect quickRedirect;

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a resource id it
   * does not hold, and getDataBinder reads 0 as "not one of this module's layouts". The numbers
   * follow the sorted order of the layout file names and end at 239 with item_strategy_title.
   * Renumbering is only workable if the range methods are rebalanced too. getDataBinder assumes
   * that numbers 1–50 are in bindLayouts1To50, 51–100 in bindLayouts51To100, and so on up to
   * 201–239.
   */
  private static final int LAYOUT_ISACADEMYFRAGMENTLAYOUT = 1;

  private static final int LAYOUT_ISACTIVITYCIRCLEDETAIL = 2;

  private static final int LAYOUT_ISACTIVITYCOMMONTABLAYOUTITEM = 3;

  private static final int LAYOUT_ISACTIVITYCREATIONACADEMY = 4;

  private static final int LAYOUT_ISACTIVITYDOUBLEDECKCOMMENT = 5;

  private static final int LAYOUT_ISACTIVITYDOWNLOAD = 6;

  private static final int LAYOUT_ISACTIVITYEDITUSERINFO = 7;

  private static final int LAYOUT_ISACTIVITYEXCHANGEBASE = 8;

  private static final int LAYOUT_ISACTIVITYFICTIONDETAIL = 9;

  private static final int LAYOUT_ISACTIVITYFICTIONMANAGER = 10;

  private static final int LAYOUT_ISACTIVITYFICTIONSTRATEGY = 11;

  private static final int LAYOUT_ISACTIVITYINCOME = 12;

  private static final int LAYOUT_ISACTIVITYINCOMEDETAIL = 13;

  private static final int LAYOUT_ISACTIVITYINTERACTVIDEO = 14;

  private static final int LAYOUT_ISACTIVITYMISSIONCENTER = 15;

  private static final int LAYOUT_ISACTIVITYPLUGINFICTIONLOADING = 16;

  private static final int LAYOUT_ISACTIVITYPOSTCOMMENTMESSAGE = 17;

  private static final int LAYOUT_ISACTIVITYPOSTDETAIL = 18;

  private static final int LAYOUT_ISACTIVITYPRIVACYSETTING = 19;

  private static final int LAYOUT_ISACTIVITYREADHISTORY = 20;

  private static final int LAYOUT_ISACTIVITYSEARCH = 21;

  private static final int LAYOUT_ISACTIVITYSEARCHRESULT = 22;

  private static final int LAYOUT_ISACTIVITYSEARCHTABLAYOUTITEM = 23;

  private static final int LAYOUT_ISACTIVITYSINGLERECYCLER = 24;

  private static final int LAYOUT_ISACTIVITYUSERPROFILELAYOUT = 25;

  private static final int LAYOUT_ISAMWAYDIALOGLAYOUT = 26;

  private static final int LAYOUT_ISAMWAYWALLACTIVITY = 27;

  private static final int LAYOUT_ISBASELIST = 28;

  private static final int LAYOUT_ISBOOKSHELFFRAGMENTLAYOUT = 29;

  private static final int LAYOUT_ISCATEGORYFRAGMENT = 30;

  private static final int LAYOUT_ISCATEGORYLISTITEMLAYOUT = 31;

  private static final int LAYOUT_ISCATEGORYTAGITEMLAYOUT = 32;

  private static final int LAYOUT_ISCATEGORYTAGVERTICALITEMLAYOUT = 33;

  private static final int LAYOUT_ISCHANNELDIALOGLAYOUT = 34;

  private static final int LAYOUT_ISCIRCLEDIVIDERLINE = 35;

  private static final int LAYOUT_ISCIRCLEFRAGMENTTAB = 36;

  private static final int LAYOUT_ISCIRCLESEARCHKEYWORDITEM = 37;

  private static final int LAYOUT_ISCIRCLESEARCHRESULTITEMLAYOUT = 38;

  private static final int LAYOUT_ISCIRCLESQUARECHILDFRAGMENTLAYOUT = 39;

  private static final int LAYOUT_ISCIRCLETABITEMCONTENT = 40;

  private static final int LAYOUT_ISCIRCLETABTITLE = 41;

  private static final int LAYOUT_ISCOMMENTENGINELISTEMPTY = 42;

  private static final int LAYOUT_ISCOMMENTLISTBLACKITEM = 43;

  private static final int LAYOUT_ISCOMMENTLISTEMPTY = 44;

  private static final int LAYOUT_ISCOMMENTLISTITEM = 45;

  private static final int LAYOUT_ISCOMMENTLISTITEMHEADER = 46;

  private static final int LAYOUT_ISCOMMONHEADERLAYOUT = 47;

  private static final int LAYOUT_ISCOMMONLOADINGLAYOUT = 48;

  private static final int LAYOUT_ISCOMMONTABLAYOUTCUSTORMITEM = 49;

  /**
   * This is the last number of the first group. (50 - 1) / 50 is 0, so the layout is bound in
   * bindLayouts1To50. The next constant, 51, gives (51 - 1) / 50 = 1 and is handled by
   * bindLayouts51To100. Inserting a new layout before this one would push it to 51, and its case
   * would then have to move into the second method.
   */
  private static final int LAYOUT_ISCOMMUNITYFRAGMENTTABLAYOUT = 50;

  private static final int LAYOUT_ISCOMMUNITYTABLAYOUTITEM = 51;

  private static final int LAYOUT_ISCREATORCENTERDATAITEM = 52;

  private static final int LAYOUT_ISCREATORCENTERITEMANNOUNCEMENT = 53;

  private static final int LAYOUT_ISCREATORCENTERITEMAUTHORSTATUS = 54;

  private static final int LAYOUT_ISCREATORCENTERITEMAUTHORSTATUSITEM = 55;

  private static final int LAYOUT_ISCREATORCENTERITEMBANNER = 56;

  private static final int LAYOUT_ISCREATORCENTERITEMCOLLEGE = 57;

  private static final int LAYOUT_ISCREATORCENTERITEMCOLLEGEITEM = 58;

  private static final int LAYOUT_ISCREATORCENTERITEMENTRANCE = 59;

  private static final int LAYOUT_ISCREATORCENTERITEMPROTOTYPES = 60;

  private static final int LAYOUT_ISCREATORCENTERITEMTIPSBEAUTHOR = 61;

  private static final int LAYOUT_ISDANMAKUREPLYLAYOUT = 62;

  private static final int LAYOUT_ISDETAILCOMMENTREPLYLAYOUT = 63;

  private static final int LAYOUT_ISDETAILCOMMENTSVIEW = 64;

  private static final int LAYOUT_ISDETAILDIALOGLISTITEMLAYOUT = 65;

  private static final int LAYOUT_ISDETAILNUMDESCITEMLAYOUT = 66;

  private static final int LAYOUT_ISDETAILRECOMMENDITEMLAYOUT = 67;

  private static final int LAYOUT_ISDETAILSEARCHCARDITEMLAYOUT = 68;

  private static final int LAYOUT_ISDETAILSEEMORELAYOUT = 69;

  private static final int LAYOUT_ISDETAILSTARTREADBOTTOM = 70;

  private static final int LAYOUT_ISDIALOGAWARDMENUH = 71;

  private static final int LAYOUT_ISDIALOGAWARDMENUV = 72;

  private static final int LAYOUT_ISDIALOGBOTTOM = 73;

  private static final int LAYOUT_ISDIALOGCOMMENT = 74;

  private static final int LAYOUT_ISDIALOGCOMMENTREPLYLAYOUT = 75;

  private static final int LAYOUT_ISDIALOGCOMMONSELECT = 76;

  private static final int LAYOUT_ISDIALOGCONFIRMEXCHANGEADCOUPON = 77;

  private static final int LAYOUT_ISDIALOGCUSTOMACTIVITY = 78;

  private static final int LAYOUT_ISDIALOGDAILYSIGNIN = 79;

  private static final int LAYOUT_ISDIALOGDETAILFICTIONDISTRIBUTE = 80;

  private static final int LAYOUT_ISDIALOGDETAILUPDATELOG = 81;

  private static final int LAYOUT_ISDIALOGEDITPROFILE = 82;

  private static final int LAYOUT_ISDIALOGFICTIONINFOH = 83;

  private static final int LAYOUT_ISDIALOGFICTIONINFOV = 84;

  private static final int LAYOUT_ISDIALOGHIDDENVARDEBUG = 85;

  private static final int LAYOUT_ISDIALOGOPENPUSH = 86;

  private static final int LAYOUT_ISDIALOGPPECHANNEL = 87;

  private static final int LAYOUT_ISDIALOGRANKRULE = 88;

  private static final int LAYOUT_ISDIALOGREALTIMEPROMPTGUIDE = 89;

  private static final int LAYOUT_ISDIALOGROLEDETAIL = 90;

  private static final int LAYOUT_ISDIALOGROUNDBUTTON = 91;

  private static final int LAYOUT_ISDIALOGTIP = 92;

  private static final int LAYOUT_ISDOUBLEDECKDIALOGCOMMENT = 93;

  private static final int LAYOUT_ISDOUBLEDECKITEMLAYOUT = 94;

  private static final int LAYOUT_ISDOUBLEDECKNOMOREDATA = 95;

  private static final int LAYOUT_ISDOUBLEDECKVIDEOITEM = 96;

  private static final int LAYOUT_ISDOUBLEDECKVIDEOITEMHEADER = 97;

  private static final int LAYOUT_ISEDITBARLAYOUT = 98;

  private static final int LAYOUT_ISENGINEMENULAYOUT = 99;

  /**
   * This is the last number of the second group: 99 / 50 = 1 keeps it in bindLayouts51To100.
   * Number 101 on the next constant gives 100 / 50 = 2, so the third range method starts there.
   */
  private static final int LAYOUT_ISEXCHANGERIGHTENTRY = 100;

  private static final int LAYOUT_ISFLOATMENUPOPUPVIEW = 101;

  private static final int LAYOUT_ISFLOATPOPUPVIEW = 102;

  private static final int LAYOUT_ISFLOATREWARDITEMVIEW = 103;

  private static final int LAYOUT_ISFLOATINGNORMALVIEW = 104;

  private static final int LAYOUT_ISFOLLOWFRAGMENTTAB = 105;

  private static final int LAYOUT_ISFRAGMENTBOOKSHELFLIST = 106;

  private static final int LAYOUT_ISFRAGMENTCIRCLEFOLLOW = 107;

  private static final int LAYOUT_ISFRAGMENTCIRCLESEARCH = 108;

  private static final int LAYOUT_ISFRAGMENTCIRCLESEARCHRESULT = 109;

  private static final int LAYOUT_ISFRAGMENTCIRCLESELECT = 110;

  private static final int LAYOUT_ISFRAGMENTCOMMONWEB = 111;

  private static final int LAYOUT_ISFRAGMENTCREATORFICTIONDATA = 112;

  private static final int LAYOUT_ISFRAGMENTCREATORTOTALDATA = 113;

  private static final int LAYOUT_ISFRAGMENTDETAILCOMMENT = 114;

  private static final int LAYOUT_ISFRAGMENTDETAILENDING = 115;

  private static final int LAYOUT_ISFRAGMENTDETAILORIGIN = 116;

  private static final int LAYOUT_ISFRAGMENTDETAILRECOMMEND = 117;

  private static final int LAYOUT_ISFRAGMENTENGINEWEB = 118;

  private static final int LAYOUT_ISFRAGMENTFICTIONMANAGERLIST = 119;

  private static final int LAYOUT_ISFRAGMENTFICTIONVERSIONLIST = 120;

  private static final int LAYOUT_ISFRAGMENTHOMEBANNERITEM = 121;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMANLI = 122;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMANLIINNER = 123;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMANLIINNERFOOTER = 124;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMBANNER = 125;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMMULTIVIDEO = 126;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMPREVIEW = 127;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMRANKCARD = 128;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMRECOMMENDATION = 129;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMSINGLETITLE = 130;

  private static final int LAYOUT_ISFRAGMENTHOMEITEMSINGLEVIDEO = 131;

  private static final int LAYOUT_ISFRAGMENTHOMENEW = 132;

  private static final int LAYOUT_ISFRAGMENTINTERACTIVEVIDEOENDING = 133;

  private static final int LAYOUT_ISFRAGMENTITEMDETAILENDS = 134;

  private static final int LAYOUT_ISFRAGMENTITEMDETAILROLES = 135;

  private static final int LAYOUT_ISFRAGMENTITEMMULTIHOMENEW = 136;

  private static final int LAYOUT_ISFRAGMENTITEMMULTIINNERHORIZONTALHOMENEW = 137;

  private static final int LAYOUT_ISFRAGMENTITEMPREVIEWDETAILFICTION = 138;

  private static final int LAYOUT_ISFRAGMENTPOSTDOUBLECOMMENT = 139;

  private static final int LAYOUT_ISFRAGMENTPROFILEBOOKS = 140;

  private static final int LAYOUT_ISFRAGMENTSEARCHCARD = 141;

  private static final int LAYOUT_ISFRAGMENTSEARCHHOT = 142;

  private static final int LAYOUT_ISFRAGMENTSEARCHHOTITEM = 143;

  private static final int LAYOUT_ISFRAGMENTSEARCHINDEX = 144;

  private static final int LAYOUT_ISFRAGMENTSEARCHTAG = 145;

  private static final int LAYOUT_ISFRAGMENTSEARCHTAGITEM = 146;

  private static final int LAYOUT_ISFRAGMENTSINGLEFEED = 147;

  private static final int LAYOUT_ISHOMEBANNERCARDITEMLAYOUT = 148;

  private static final int LAYOUT_ISHOMECARDUPDATENOTICEVIEW = 149;

  /**
   * This is the last number of the third group: 149 / 50 = 2, so it is handled in
   * bindLayouts101To150. Number 151 on the next constant gives 150 / 50 = 3 and is the first case
   * of bindLayouts151To200.
   */
  private static final int LAYOUT_ISHOMEFOOTERLAYOUT = 150;

  private static final int LAYOUT_ISHOMEFRAGMENTTABLAYOUTITEM = 151;

  private static final int LAYOUT_ISHOMENETWORKERRORLAYOUT = 152;

  private static final int LAYOUT_ISHOMERANKCARDITEMFRAGMENTLAYOUT = 153;

  private static final int LAYOUT_ISHOMERANKCARDLISTITEMLAYOUT = 154;

  /**
   * This is one of ten layouts whose binding constructor takes an array of root views. The others
   * are numbers 157, 186, 204, 214, 232, 233, 235, 236 and 238. On the single-view path each of
   * them gets its view wrapped in a one-element array, and each also has a case in the View[]
   * overload of getDataBinder.
   */
  private static final int LAYOUT_ISHOMEVIEWVIDEOCOLLETCARD = 155;

  private static final int LAYOUT_ISINCOMESOURCE = 156;

  private static final int LAYOUT_ISINTERACTIVEVIDEOTOOLBARLAYER = 157;

  private static final int LAYOUT_ISITEMAMWAY = 158;

  private static final int LAYOUT_ISITEMCREATIONACADEMY = 159;

  private static final int LAYOUT_ISITEMDAILYSIGNLAYOUT = 160;

  private static final int LAYOUT_ISITEMDAILYTASK = 161;

  private static final int LAYOUT_ISITEMDETAILQQGROUP = 162;

  private static final int LAYOUT_ISITEMDETAILRECOMMEND = 163;

  private static final int LAYOUT_ISITEMDIALOGRULE = 164;

  private static final int LAYOUT_ISITEMDOUBLECOMMENTROOT = 165;

  private static final int LAYOUT_ISITEMDOWNLOADFICTIONLIST = 166;

  private static final int LAYOUT_ISITEMEXCHANGEDESCCONTENT = 167;

  private static final int LAYOUT_ISITEMFICTIONMANAGER = 168;

  private static final int LAYOUT_ISITEMFICTIONNORMAL = 169;

  private static final int LAYOUT_ISITEMFICTIONVERSION = 170;

  private static final int LAYOUT_ISITEMFOLLOWHEADER = 171;

  private static final int LAYOUT_ISITEMHOMEVIDEOFICTIONLIST = 172;

  private static final int LAYOUT_ISITEMINCOMEDETAIL = 173;

  private static final int LAYOUT_ISITEMINTERACTIVEVIDEOBACKTRACKNODES = 174;

  private static final int LAYOUT_ISITEMINTERACTIVEVIDEOBACKTRACKVARS = 175;

  private static final int LAYOUT_ISITEMINTERACTIVEVIDEORECOMMEND = 176;

  private static final int LAYOUT_ISITEMMINEFANSATTENTION = 177;

  private static final int LAYOUT_ISITEMMINEFANSATTENTIONMYSELF = 178;

  private static final int LAYOUT_ISITEMPOSTDETAIL = 179;

  private static final int LAYOUT_ISITEMPOSTREPLY = 180;

  private static final int LAYOUT_ISITEMPROFILEBOOK = 181;

  private static final int LAYOUT_ISITEMREADHISTORY = 182;

  private static final int LAYOUT_ISITEMUPDATELOG = 183;

  private static final int LAYOUT_ISITEMUPDATETITLE = 184;

  private static final int LAYOUT_ISLASTREADFLOAT = 185;

  private static final int LAYOUT_ISLAYERINTERACTOPTIONS = 186;

  private static final int LAYOUT_ISLOADINGDIALOG = 187;

  private static final int LAYOUT_ISMAINACTIVITY = 188;

  private static final int LAYOUT_ISMESSAGEITEMCOMMENT = 189;

  private static final int LAYOUT_ISMESSAGEITEMCOMMENTFICTION = 190;

  private static final int LAYOUT_ISMESSAGEITEMFOLLOW = 191;

  private static final int LAYOUT_ISMESSAGEITEMLIKECOMMENT = 192;

  private static final int LAYOUT_ISMESSAGEITEMLIKEDANMU = 193;

  private static final int LAYOUT_ISMESSAGEITEMLIKEFICTION = 194;

  private static final int LAYOUT_ISMESSAGEITEMSYSTEM = 195;

  private static final int LAYOUT_ISMINEACCOUNTSAFELAYOUT = 196;

  private static final int LAYOUT_ISMINEACCOUNTSETTINGLAYOUT = 197;

  private static final int LAYOUT_ISMINEACTIVITYABOUTLAYOUT = 198;

  private static final int LAYOUT_ISMINEACTIVITYFANSLAYOUT = 199;

  /**
   * This is the last number of the fourth group: 199 / 50 = 3, so it is handled in
   * bindLayouts151To200. Number 201 on the next constant gives 200 / 50 = 4, which selects
   * bindLayouts201To239.
   */
  private static final int LAYOUT_ISMINEFRAGMENTLAYOUTNEW = 200;

  private static final int LAYOUT_ISMINEINFOCOLLECTSET = 201;

  private static final int LAYOUT_ISMINEPRIVACYSETTINGLAYOUT = 202;

  private static final int LAYOUT_ISMINERADINGLISTITEMLAYOUT = 203;

  private static final int LAYOUT_ISMINESELECTITEMLAYOUT = 204;

  private static final int LAYOUT_ISNETWORKERRORLAYOUT = 205;

  private static final int LAYOUT_ISNOFOLLOWLAYOUT = 206;

  private static final int LAYOUT_ISNOLOGINLAYOUT = 207;

  private static final int LAYOUT_ISNOMOREDATA = 208;

  private static final int LAYOUT_ISNOPOSTLAYOUT = 209;

  private static final int LAYOUT_ISPAGEPOSTPUBLISH = 210;

  private static final int LAYOUT_ISPLOTNODEVIEWLAYOUT = 211;

  private static final int LAYOUT_ISPLOTTITLEBARLAYOUT = 212;

  private static final int LAYOUT_ISPOSTDETAILFRAGMENTLAYOUT = 213;

  private static final int LAYOUT_ISPROFILEEDITTEXT = 214;

  private static final int LAYOUT_ISPROFILEPOSTLISTLAYOUT = 215;

  private static final int LAYOUT_ISRANKINGFRAGMENTLAYOUT = 216;

  private static final int LAYOUT_ISRANKINGLISTITEMLAYOUT = 217;

  private static final int LAYOUT_ISRANKINGLISTNEWACTIVITY = 218;

  private static final int LAYOUT_ISRANKINGTAGVIEW = 219;

  private static final int LAYOUT_ISREFRESHFOOTERLOADING = 220;

  private static final int LAYOUT_ISREFRESHHEADERLOADING = 221;

  private static final int LAYOUT_ISSEARCHHEADERLAYOUT = 222;

  private static final int LAYOUT_ISSEARCHKEYWORDLISTITEMLAYOUT = 223;

  private static final int LAYOUT_ISSEARCHLISTITEMLAYOUT = 224;

  private static final int LAYOUT_ISSHELFITEMLAYOUT = 225;

  private static final int LAYOUT_ISSINGLELISTLAYOUT = 226;

  private static final int LAYOUT_ISSQUAREFRAGMENTTAB = 227;

  private static final int LAYOUT_ISTITLEBARLAYOUT = 228;

  private static final int LAYOUT_ISTOASTEXCHANGECOINSUCCESS = 229;

  private static final int LAYOUT_ISUPDATEDIALOGLAYOUT = 230;

  private static final int LAYOUT_ISUSERPROFILENUMDESCITEMLAYOUT = 231;

  private static final int LAYOUT_ISVIDEOLAYERHOMEVIDEOCOLLECT = 232;

  private static final int LAYOUT_ISVIDEOLAYERSINGLEVIDEOFEED = 233;

  private static final int LAYOUT_ISVIEWENGINEGUIDTIPS = 234;

  private static final int LAYOUT_ISVIEWINTERACTIVEVIDEOBACKTRACKINFO = 235;

  private static final int LAYOUT_ISVIEWSINGLEFICTIONVIDEOCARD = 236;

  private static final int LAYOUT_ISWEBVIEWLOADINGLAYOUT = 237;

  private static final int LAYOUT_ISWIDGETDETAILENDINGS = 238;

  /**
   * This is the highest number, and the SparseIntArray and the sKeys HashMap are both created with
   * room for this many entries. (239 - 1) / 50 = 4 sends it to bindLayouts201To239, the last
   * group. A 240th layout would still give group 4. A 251st would give group 5, which the dispatch
   * switch in getDataBinder has no case for, so it would fall through to return null.
   */
  private static final int LAYOUT_ITEMSTRATEGYTITLE = 239;

  /**
   * Keyed by R.layout resource id, with the local number as the value. SparseIntArray keeps its
   * keys in a sorted int array and finds them by binary search, so a lookup boxes no Integer; with
   * 239 entries it needs at most 8 comparisons. The static block below fills the table once, and
   * afterwards it is only read. A key that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(239);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // on an instance can read it. Each put pairs one layout's resource id with its local number.
    // The order of the puts does not affect lookups, because SparseIntArray inserts each key at
    // its sorted position. Keeping the puts in local-number order makes a skipped or repeated
    // number easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_academy_fragment_layout, LAYOUT_ISACADEMYFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_circle_detail, LAYOUT_ISACTIVITYCIRCLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_common_tablayout_item, LAYOUT_ISACTIVITYCOMMONTABLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_creation_academy, LAYOUT_ISACTIVITYCREATIONACADEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_double_deck_comment, LAYOUT_ISACTIVITYDOUBLEDECKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_down_load, LAYOUT_ISACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_edit_user_info, LAYOUT_ISACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_exchange_base, LAYOUT_ISACTIVITYEXCHANGEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_fiction_detail, LAYOUT_ISACTIVITYFICTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_fiction_manager, LAYOUT_ISACTIVITYFICTIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_fiction_strategy, LAYOUT_ISACTIVITYFICTIONSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_income, LAYOUT_ISACTIVITYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_income_detail, LAYOUT_ISACTIVITYINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_interact_video, LAYOUT_ISACTIVITYINTERACTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_mission_center, LAYOUT_ISACTIVITYMISSIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_plugin_fiction_loading, LAYOUT_ISACTIVITYPLUGINFICTIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_post_comment_message, LAYOUT_ISACTIVITYPOSTCOMMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_post_detail, LAYOUT_ISACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_privacy_setting, LAYOUT_ISACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_read_history, LAYOUT_ISACTIVITYREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_search, LAYOUT_ISACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_search_result, LAYOUT_ISACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_search_tablayout_item, LAYOUT_ISACTIVITYSEARCHTABLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_single_recycler, LAYOUT_ISACTIVITYSINGLERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_activity_user_profile_layout, LAYOUT_ISACTIVITYUSERPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_amway_dialog_layout, LAYOUT_ISAMWAYDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_amway_wall_activity, LAYOUT_ISAMWAYWALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_base_list, LAYOUT_ISBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_book_shelf_fragment_layout, LAYOUT_ISBOOKSHELFFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_category_fragment, LAYOUT_ISCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_category_list_item_layout, LAYOUT_ISCATEGORYLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_category_tag_item_layout, LAYOUT_ISCATEGORYTAGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_category_tag_vertical_item_layout, LAYOUT_ISCATEGORYTAGVERTICALITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_channel_dialog_layout, LAYOUT_ISCHANNELDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_circle_divider_line, LAYOUT_ISCIRCLEDIVIDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_circle_fragment_tab, LAYOUT_ISCIRCLEFRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_circle_search_key_word_item, LAYOUT_ISCIRCLESEARCHKEYWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_circle_search_result_item_layout, LAYOUT_ISCIRCLESEARCHRESULTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_circle_square_child_fragment_layout, LAYOUT_ISCIRCLESQUARECHILDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_circle_tab_item_content, LAYOUT_ISCIRCLETABITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_circle_tab_title, LAYOUT_ISCIRCLETABTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_comment_engine_list_empty, LAYOUT_ISCOMMENTENGINELISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_comment_list_black_item, LAYOUT_ISCOMMENTLISTBLACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_comment_list_empty, LAYOUT_ISCOMMENTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_comment_list_item, LAYOUT_ISCOMMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_comment_list_item_header, LAYOUT_ISCOMMENTLISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_common_header_layout, LAYOUT_ISCOMMONHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_common_loading_layout, LAYOUT_ISCOMMONLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_common_tablayout_custorm_item, LAYOUT_ISCOMMONTABLAYOUTCUSTORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_community_fragment_tab_layout, LAYOUT_ISCOMMUNITYFRAGMENTTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_community_tablayout_item, LAYOUT_ISCOMMUNITYTABLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_data_item, LAYOUT_ISCREATORCENTERDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_announcement, LAYOUT_ISCREATORCENTERITEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_author_status, LAYOUT_ISCREATORCENTERITEMAUTHORSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_author_status_item, LAYOUT_ISCREATORCENTERITEMAUTHORSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_banner, LAYOUT_ISCREATORCENTERITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_college, LAYOUT_ISCREATORCENTERITEMCOLLEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_college_item, LAYOUT_ISCREATORCENTERITEMCOLLEGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_entrance, LAYOUT_ISCREATORCENTERITEMENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_prototypes, LAYOUT_ISCREATORCENTERITEMPROTOTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_creator_center_item_tips_be_author, LAYOUT_ISCREATORCENTERITEMTIPSBEAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_danmaku_reply_layout, LAYOUT_ISDANMAKUREPLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_detail_comment_reply_layout, LAYOUT_ISDETAILCOMMENTREPLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_detail_comments_view, LAYOUT_ISDETAILCOMMENTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_detail_dialog_list_item_layout, LAYOUT_ISDETAILDIALOGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_detail_num_desc_item_layout, LAYOUT_ISDETAILNUMDESCITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_detail_recommend_item_layout, LAYOUT_ISDETAILRECOMMENDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_detail_search_card_item_layout, LAYOUT_ISDETAILSEARCHCARDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_detail_see_more_layout, LAYOUT_ISDETAILSEEMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_detail_start_read_bottom, LAYOUT_ISDETAILSTARTREADBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_award_menu_h, LAYOUT_ISDIALOGAWARDMENUH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_award_menu_v, LAYOUT_ISDIALOGAWARDMENUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_bottom, LAYOUT_ISDIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_comment, LAYOUT_ISDIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_comment_reply_layout, LAYOUT_ISDIALOGCOMMENTREPLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_common_select, LAYOUT_ISDIALOGCOMMONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_confirm_exchange_ad_coupon, LAYOUT_ISDIALOGCONFIRMEXCHANGEADCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_custom_activity, LAYOUT_ISDIALOGCUSTOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_daily_sign_in, LAYOUT_ISDIALOGDAILYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_detail_fiction_distribute, LAYOUT_ISDIALOGDETAILFICTIONDISTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_detail_update_log, LAYOUT_ISDIALOGDETAILUPDATELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_edit_profile, LAYOUT_ISDIALOGEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_fiction_info_h, LAYOUT_ISDIALOGFICTIONINFOH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_fiction_info_v, LAYOUT_ISDIALOGFICTIONINFOV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_hidden_var_debug, LAYOUT_ISDIALOGHIDDENVARDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_open_push, LAYOUT_ISDIALOGOPENPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_ppe_channel, LAYOUT_ISDIALOGPPECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_rank_rule, LAYOUT_ISDIALOGRANKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_realtime_prompt_guide, LAYOUT_ISDIALOGREALTIMEPROMPTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_role_detail, LAYOUT_ISDIALOGROLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_round_button, LAYOUT_ISDIALOGROUNDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_dialog_tip, LAYOUT_ISDIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_double_deck_dialog_comment, LAYOUT_ISDOUBLEDECKDIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_double_deck_item_layout, LAYOUT_ISDOUBLEDECKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_double_deck_no_more_data, LAYOUT_ISDOUBLEDECKNOMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_double_deck_video_item, LAYOUT_ISDOUBLEDECKVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_double_deck_video_item_header, LAYOUT_ISDOUBLEDECKVIDEOITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_edit_bar_layout, LAYOUT_ISEDITBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_engine_menu_layout, LAYOUT_ISENGINEMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_exchange_right_entry, LAYOUT_ISEXCHANGERIGHTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_float_menu_popup_view, LAYOUT_ISFLOATMENUPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_float_popup_view, LAYOUT_ISFLOATPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_float_reward_item_view, LAYOUT_ISFLOATREWARDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_floating_normal_view, LAYOUT_ISFLOATINGNORMALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_follow_fragment_tab, LAYOUT_ISFOLLOWFRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_bookshelf_list, LAYOUT_ISFRAGMENTBOOKSHELFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_circle_follow, LAYOUT_ISFRAGMENTCIRCLEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_circle_search, LAYOUT_ISFRAGMENTCIRCLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_circle_search_result, LAYOUT_ISFRAGMENTCIRCLESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_circle_select, LAYOUT_ISFRAGMENTCIRCLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_common_web, LAYOUT_ISFRAGMENTCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_creator_fiction_data, LAYOUT_ISFRAGMENTCREATORFICTIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_creator_total_data, LAYOUT_ISFRAGMENTCREATORTOTALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_detail_comment, LAYOUT_ISFRAGMENTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_detail_ending, LAYOUT_ISFRAGMENTDETAILENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_detail_origin, LAYOUT_ISFRAGMENTDETAILORIGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_detail_recommend, LAYOUT_ISFRAGMENTDETAILRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_engine_web, LAYOUT_ISFRAGMENTENGINEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_fiction_manager_list, LAYOUT_ISFRAGMENTFICTIONMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_fiction_version_list, LAYOUT_ISFRAGMENTFICTIONVERSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_banner_item, LAYOUT_ISFRAGMENTHOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_anli, LAYOUT_ISFRAGMENTHOMEITEMANLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_anli_inner, LAYOUT_ISFRAGMENTHOMEITEMANLIINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_anli_inner_footer, LAYOUT_ISFRAGMENTHOMEITEMANLIINNERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_banner, LAYOUT_ISFRAGMENTHOMEITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_multi_video, LAYOUT_ISFRAGMENTHOMEITEMMULTIVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_preview, LAYOUT_ISFRAGMENTHOMEITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_rank_card, LAYOUT_ISFRAGMENTHOMEITEMRANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_recommendation, LAYOUT_ISFRAGMENTHOMEITEMRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_single_title, LAYOUT_ISFRAGMENTHOMEITEMSINGLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_item_single_video, LAYOUT_ISFRAGMENTHOMEITEMSINGLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_home_new, LAYOUT_ISFRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_interactive_video_ending, LAYOUT_ISFRAGMENTINTERACTIVEVIDEOENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_item_detail_ends, LAYOUT_ISFRAGMENTITEMDETAILENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_item_detail_roles, LAYOUT_ISFRAGMENTITEMDETAILROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_item_multi_home_new, LAYOUT_ISFRAGMENTITEMMULTIHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_item_multi_inner_horizontal_home_new, LAYOUT_ISFRAGMENTITEMMULTIINNERHORIZONTALHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_item_preview_detail_fiction, LAYOUT_ISFRAGMENTITEMPREVIEWDETAILFICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_post_double_comment, LAYOUT_ISFRAGMENTPOSTDOUBLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_profile_books, LAYOUT_ISFRAGMENTPROFILEBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_search_card, LAYOUT_ISFRAGMENTSEARCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_search_hot, LAYOUT_ISFRAGMENTSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_search_hot_item, LAYOUT_ISFRAGMENTSEARCHHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_search_index, LAYOUT_ISFRAGMENTSEARCHINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_search_tag, LAYOUT_ISFRAGMENTSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_search_tag_item, LAYOUT_ISFRAGMENTSEARCHTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_fragment_single_feed, LAYOUT_ISFRAGMENTSINGLEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_home_banner_card_item_layout, LAYOUT_ISHOMEBANNERCARDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_home_card_update_notice_view, LAYOUT_ISHOMECARDUPDATENOTICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_home_footer_layout, LAYOUT_ISHOMEFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_home_fragment_tablayout_item, LAYOUT_ISHOMEFRAGMENTTABLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_home_network_error_layout, LAYOUT_ISHOMENETWORKERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_home_rank_card_item_fragment_layout, LAYOUT_ISHOMERANKCARDITEMFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_home_rank_card_list_item_layout, LAYOUT_ISHOMERANKCARDLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_home_view_video_collet_card, LAYOUT_ISHOMEVIEWVIDEOCOLLETCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_income_source, LAYOUT_ISINCOMESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_interactive_video_toolbar_layer, LAYOUT_ISINTERACTIVEVIDEOTOOLBARLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_amway, LAYOUT_ISITEMAMWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_creation_academy, LAYOUT_ISITEMCREATIONACADEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_daily_sign_layout, LAYOUT_ISITEMDAILYSIGNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_daily_task, LAYOUT_ISITEMDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_detail_qq_group, LAYOUT_ISITEMDETAILQQGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_detail_recommend, LAYOUT_ISITEMDETAILRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_dialog_rule, LAYOUT_ISITEMDIALOGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_double_comment_root, LAYOUT_ISITEMDOUBLECOMMENTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_download_fiction_list, LAYOUT_ISITEMDOWNLOADFICTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_exchange_desc_content, LAYOUT_ISITEMEXCHANGEDESCCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_fiction_manager, LAYOUT_ISITEMFICTIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_fiction_normal, LAYOUT_ISITEMFICTIONNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_fiction_version, LAYOUT_ISITEMFICTIONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_follow_header, LAYOUT_ISITEMFOLLOWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_home_video_fiction_list, LAYOUT_ISITEMHOMEVIDEOFICTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_income_detail, LAYOUT_ISITEMINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_interactive_video_backtrack_nodes, LAYOUT_ISITEMINTERACTIVEVIDEOBACKTRACKNODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_interactive_video_backtrack_vars, LAYOUT_ISITEMINTERACTIVEVIDEOBACKTRACKVARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_interactive_video_recommend, LAYOUT_ISITEMINTERACTIVEVIDEORECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_mine_fans_attention, LAYOUT_ISITEMMINEFANSATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_mine_fans_attention_myself, LAYOUT_ISITEMMINEFANSATTENTIONMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_post_detail, LAYOUT_ISITEMPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_post_reply, LAYOUT_ISITEMPOSTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_profile_book, LAYOUT_ISITEMPROFILEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_read_history, LAYOUT_ISITEMREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_update_log, LAYOUT_ISITEMUPDATELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_item_update_title, LAYOUT_ISITEMUPDATETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_last_read_float, LAYOUT_ISLASTREADFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_layer_interact_options, LAYOUT_ISLAYERINTERACTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_loading_dialog, LAYOUT_ISLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_main_activity, LAYOUT_ISMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_message_item_comment, LAYOUT_ISMESSAGEITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_message_item_comment_fiction, LAYOUT_ISMESSAGEITEMCOMMENTFICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_message_item_follow, LAYOUT_ISMESSAGEITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_message_item_like_comment, LAYOUT_ISMESSAGEITEMLIKECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_message_item_like_danmu, LAYOUT_ISMESSAGEITEMLIKEDANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_message_item_like_fiction, LAYOUT_ISMESSAGEITEMLIKEFICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_message_item_system, LAYOUT_ISMESSAGEITEMSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_account_safe_layout, LAYOUT_ISMINEACCOUNTSAFELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_account_setting_layout, LAYOUT_ISMINEACCOUNTSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_activity_about_layout, LAYOUT_ISMINEACTIVITYABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_activity_fans_layout, LAYOUT_ISMINEACTIVITYFANSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_fragment_layout_new, LAYOUT_ISMINEFRAGMENTLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_info_collect_set, LAYOUT_ISMINEINFOCOLLECTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_privacy_setting_layout, LAYOUT_ISMINEPRIVACYSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_reading_list_item_layout, LAYOUT_ISMINERADINGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_mine_select_item_layout, LAYOUT_ISMINESELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_network_error_layout, LAYOUT_ISNETWORKERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_no_follow_layout, LAYOUT_ISNOFOLLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_no_login_layout, LAYOUT_ISNOLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_no_more_data, LAYOUT_ISNOMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_no_post_layout, LAYOUT_ISNOPOSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_page_post_publish, LAYOUT_ISPAGEPOSTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_plot_node_view_layout, LAYOUT_ISPLOTNODEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_plot_title_bar_layout, LAYOUT_ISPLOTTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_post_detail_fragment_layout, LAYOUT_ISPOSTDETAILFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_profile_edit_text, LAYOUT_ISPROFILEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_profile_post_list_layout, LAYOUT_ISPROFILEPOSTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_ranking_fragment_layout, LAYOUT_ISRANKINGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_ranking_list_item_layout, LAYOUT_ISRANKINGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_ranking_list_new_activity, LAYOUT_ISRANKINGLISTNEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_ranking_tag_view, LAYOUT_ISRANKINGTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_refresh_footer_loading, LAYOUT_ISREFRESHFOOTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_refresh_header_loading, LAYOUT_ISREFRESHHEADERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_search_header_layout, LAYOUT_ISSEARCHHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_search_key_word_list_item_layout, LAYOUT_ISSEARCHKEYWORDLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_search_list_item_layout, LAYOUT_ISSEARCHLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_shelf_item_layout, LAYOUT_ISSHELFITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_single_list_layout, LAYOUT_ISSINGLELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_square_fragment_tab, LAYOUT_ISSQUAREFRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_title_bar_layout, LAYOUT_ISTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_toast_exchange_coin_success, LAYOUT_ISTOASTEXCHANGECOINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_update_dialog_layout, LAYOUT_ISUPDATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_user_profile_num_desc_item_layout, LAYOUT_ISUSERPROFILENUMDESCITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_video_layer_home_video_collect, LAYOUT_ISVIDEOLAYERHOMEVIDEOCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_video_layer_single_video_feed, LAYOUT_ISVIDEOLAYERSINGLEVIDEOFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_view_engine_guid_tips, LAYOUT_ISVIEWENGINEGUIDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_view_interactive_video_backtrack_info, LAYOUT_ISVIEWINTERACTIVEVIDEOBACKTRACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_view_single_fiction_video_card, LAYOUT_ISVIEWSINGLEFICTIONVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_webview_loading_layout, LAYOUT_ISWEBVIEWLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_widget_detail_endings, LAYOUT_ISWIDGETDETAILENDINGS);
    // This final entry, number 239, is the only layout here whose file name lacks the is_ prefix.
    // It is matched like all the others: by resource id in this table and by the tag
    // "layout/item_strategy_title_0" in its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strategy_title, LAYOUT_ITEMSTRATEGYTITLE);
  }

  /**
   * Entry point for a layout inflated with a single root view. The result is one of three things.
   * It is a new binding object when the layout is known and the root's tag matches. It is null
   * when layoutId is not one of the 239 layouts in the table. It is an exception when the layout
   * is known but the view has no tag or the wrong one. This method never consults the mappers
   * returned by collectDependencies; null only tells the caller that this mapper does not handle
   * the id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A hotfix patch may supply the result instead of this method.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, layoutId}, this, quickRedirect, false, 523);
    // When isSupported is true, the patch has produced the answer. The lookup, the tag check and
    // the construction are all skipped, and the patch's object is cast to ViewDataBinding. The
    // patch must therefore return a ViewDataBinding or null, because any other type fails this
    // cast with ClassCastException.
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // Translates the resource id into the dense local number; for example,
    // R.layout.is_fragment_home_new yields 132. Any id that the static block did not put yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All stored values lie in 1–239, so 0 is the only value this test rejects, and it separates
    // known layouts from unknown ones. An unknown layout skips the tag read entirely and goes
    // straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is the second key. The resource id decides which case is entered, and the tag must
      // then equal the exact text that case expects. The tag is read only after the id is known to
      // be one of these layouts, so this class never requires a tag on views from other layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked. It fails with a RuntimeException
        // rather than null, so a caller cannot mistake it for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are bound in groups of 50 per method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: local number 132 gives (132 - 1) / 50 = 131 / 50 = 2 by integer
        // division, which selects case 2 and bindLayouts101To150. Subtracting 1 first keeps the
        // boundary numbers in the right group: 50 gives 49 / 50 = 0, whereas 50 / 50 would give 1.
        // Numbers reaching this switch are at least 1, so the quotient is never negative.
        case 0: {
          return bindLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindLayouts101To150(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return bindLayouts151To200(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          // Case 4 covers 201 through 239, the only group with fewer than 50 members; the top
          // number, 239, gives 238 / 50 = 4. With the current table no quotient above 4 can occur,
          // so the switch has no default branch, and a larger quotient would fall through to the
          // final return null.
          return bindLayouts201To239(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // The caller gets null, not an exception, for a resource id missing from the table and for a
    // group number with no case.
    return null;
  }

  /**
   * Handles local numbers 1 through 50. Every case follows the same pattern. It compares the tag
   * with the one string its layout is expected to carry and then constructs that layout's binding
   * class from the binding component and the root view. If the tag does not match, it throws
   * IllegalArgumentException naming the layout and the tag it received. Spreading the 239 cases
   * over five methods keeps each switch to at most 50 cases.
   */
  private final ViewDataBinding bindLayouts1To50(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each range method has its own patch hook, separate from the one in getDataBinder. A patch
    // can therefore take over one group of layouts while the dispatch and the other groups run as
    // written.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ bindingComponent, view, localizedLayoutId, tag }, this, quickRedirect, false, 524);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // When this method is called from getDataBinder, the value has already passed the > 0 check
    // and the group division, so it lies between 1 and 50.
    switch(localizedLayoutId) {
      // Cases need no break. Every case either returns a new binding or throws, so control can
      // never run on into the next layout's case.
      case  LAYOUT_ISACADEMYFRAGMENTLAYOUT: {
        // equals is called on the literal, not on tag, so a tag of any type can be compared
        // without a cast. A tag that is not a String, or a String with any other text, fails the
        // test and leads to the throw below.
        if ("layout/is_academy_fragment_layout_0".equals(tag)) {
          // Some cases construct a class whose name ends in Impl and others a class without that
          // suffix. Whichever class is named is instantiated directly with (bindingComponent,
          // view), so it must have a constructor with exactly those parameters.
          return new com.ss.union.interactstory.databinding.AcademyListBinding(bindingComponent, view);
        }
        // String concatenation turns the tag into text with its toString, so the message shows the
        // tag even when it is not a String. The layout name in the message is fixed text for this
        // case and does not depend on the input.
        throw new IllegalArgumentException("The tag for is_academy_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYCIRCLEDETAIL: {
        if ("layout/is_activity_circle_detail_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CircleDetailActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_circle_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYCOMMONTABLAYOUTITEM: {
        if ("layout/is_activity_common_tablayout_item_0".equals(tag)) {
          // ActivityCommonTablayoutItemBindingImpl binds is_activity_common_tablayout_item.
          // is_activity_search_tablayout_item has its own binding class further down.
          return new com.ss.union.interactstory.databinding.ActivityCommonTablayoutItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_common_tablayout_item is invalid. Received: " + tag);
      }
      // A binding class need not share its layout's name. is_activity_creation_academy is bound by
      // FragmentAcademyBindingImpl, while is_academy_fragment_layout is bound by
      // AcademyListBinding. Searching the code for a class name will therefore not lead to its
      // layout; the case label is the only link between them.
      case  LAYOUT_ISACTIVITYCREATIONACADEMY: {
        if ("layout/is_activity_creation_academy_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentAcademyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_creation_academy is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYDOUBLEDECKCOMMENT: {
        if ("layout/is_activity_double_deck_comment_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DoubleDeckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_double_deck_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYDOWNLOAD: {
        if ("layout/is_activity_down_load_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DownloadListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_down_load is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYEDITUSERINFO: {
        if ("layout/is_activity_edit_user_info_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_edit_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYEXCHANGEBASE: {
        if ("layout/is_activity_exchange_base_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ExchangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_exchange_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYFICTIONDETAIL: {
        if ("layout/is_activity_fiction_detail_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DetailActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_fiction_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYFICTIONMANAGER: {
        if ("layout/is_activity_fiction_manager_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_fiction_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYFICTIONSTRATEGY: {
        if ("layout/is_activity_fiction_strategy_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.StrategyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_fiction_strategy is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYINCOME: {
        if ("layout/is_activity_income_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.IncomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYINCOMEDETAIL: {
        if ("layout/is_activity_income_detail_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.IncomeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_income_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYINTERACTVIDEO: {
        if ("layout/is_activity_interact_video_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.VideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_interact_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYMISSIONCENTER: {
        if ("layout/is_activity_mission_center_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ActivityMissionCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_mission_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYPLUGINFICTIONLOADING: {
        if ("layout/is_activity_plugin_fiction_loading_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.PluginLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_plugin_fiction_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYPOSTCOMMENTMESSAGE: {
        if ("layout/is_activity_post_comment_message_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommentMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_post_comment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYPOSTDETAIL: {
        if ("layout/is_activity_post_detail_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.PostDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYPRIVACYSETTING: {
        if ("layout/is_activity_privacy_setting_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_privacy_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYREADHISTORY: {
        if ("layout/is_activity_read_history_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HistoryActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_read_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYSEARCH: {
        if ("layout/is_activity_search_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYSEARCHRESULT: {
        if ("layout/is_activity_search_result_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchResultFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYSEARCHTABLAYOUTITEM: {
        if ("layout/is_activity_search_tablayout_item_0".equals(tag)) {
          // This layout has its own class, separate from ActivityCommonTablayoutItemBindingImpl,
          // which binds is_activity_common_tablayout_item.
          return new com.ss.union.interactstory.databinding.SearchTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_search_tablayout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYSINGLERECYCLER: {
        if ("layout/is_activity_single_recycler_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FictionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_single_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ISACTIVITYUSERPROFILELAYOUT: {
        if ("layout/is_activity_user_profile_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ActivityUserProfileLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_activity_user_profile_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISAMWAYDIALOGLAYOUT: {
        if ("layout/is_amway_dialog_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.TitleContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_amway_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISAMWAYWALLACTIVITY: {
        if ("layout/is_amway_wall_activity_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.AmwayListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_amway_wall_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ISBASELIST: {
        if ("layout/is_base_list_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_base_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ISBOOKSHELFFRAGMENTLAYOUT: {
        if ("layout/is_book_shelf_fragment_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.BookShelfBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_book_shelf_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCATEGORYFRAGMENT: {
        if ("layout/is_category_fragment_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CategoryFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_category_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCATEGORYLISTITEMLAYOUT: {
        if ("layout/is_category_list_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CategoryListItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_category_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCATEGORYTAGITEMLAYOUT: {
        if ("layout/is_category_tag_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CategoryTagItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_category_tag_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCATEGORYTAGVERTICALITEMLAYOUT: {
        if ("layout/is_category_tag_vertical_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CategoryTagVerticalItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_category_tag_vertical_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCHANNELDIALOGLAYOUT: {
        if ("layout/is_channel_dialog_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ChannelDialogLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_channel_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCIRCLEDIVIDERLINE: {
        if ("layout/is_circle_divider_line_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CircleDividerLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_circle_divider_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCIRCLEFRAGMENTTAB: {
        if ("layout/is_circle_fragment_tab_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CircleTabSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_circle_fragment_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCIRCLESEARCHKEYWORDITEM: {
        if ("layout/is_circle_search_key_word_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.KeyWordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_circle_search_key_word_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCIRCLESEARCHRESULTITEMLAYOUT: {
        if ("layout/is_circle_search_result_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.UserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_circle_search_result_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCIRCLESQUARECHILDFRAGMENTLAYOUT: {
        if ("layout/is_circle_square_child_fragment_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SquareFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_circle_square_child_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCIRCLETABITEMCONTENT: {
        if ("layout/is_circle_tab_item_content_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CircleTabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_circle_tab_item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCIRCLETABTITLE: {
        if ("layout/is_circle_tab_title_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CircleTabTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_circle_tab_title is invalid. Received: " + tag);
      }
      // is_comment_engine_list_empty and is_comment_list_empty, two entries below, are separate
      // layouts with separate binding classes: SofaBinding here and TakeSofaItemBindingImpl there.
      // Each case checks its own tag.
      case  LAYOUT_ISCOMMENTENGINELISTEMPTY: {
        if ("layout/is_comment_engine_list_empty_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SofaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_comment_engine_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCOMMENTLISTBLACKITEM: {
        if ("layout/is_comment_list_black_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommentListBlackItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_comment_list_black_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCOMMENTLISTEMPTY: {
        if ("layout/is_comment_list_empty_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.TakeSofaItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_comment_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCOMMENTLISTITEM: {
        if ("layout/is_comment_list_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_comment_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCOMMENTLISTITEMHEADER: {
        if ("layout/is_comment_list_item_header_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.OrderTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_comment_list_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCOMMONHEADERLAYOUT: {
        if ("layout/is_common_header_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommonHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_common_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCOMMONLOADINGLAYOUT: {
        if ("layout/is_common_loading_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_common_loading_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCOMMONTABLAYOUTCUSTORMITEM: {
        if ("layout/is_common_tablayout_custorm_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommonTablayoutCustormItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_common_tablayout_custorm_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCOMMUNITYFRAGMENTTABLAYOUT: {
        if ("layout/is_community_fragment_tab_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommunityTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_community_fragment_tab_layout is invalid. Received: " + tag);
      }
    }
    // This line is reached only when localizedLayoutId lies outside 1–50, which getDataBinder
    // never passes to this method.
    return null;
  }

  /**
   * The second group, numbers 51 through 100, follows the same tag-check pattern. Two of its
   * layouts, is_detail_comment_reply_layout and is_dialog_comment_reply_layout, construct the same
   * class, ReplyEditBinding. A ReplyEditBinding object on its own therefore does not reveal which
   * of those two layouts it was built from.
   */
  private final ViewDataBinding bindLayouts51To100(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The constant passed here differs from those of the other range methods, so this group is
    // hooked on its own.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ bindingComponent, view, localizedLayoutId, tag }, this, quickRedirect, false, 527);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // Worked example for this group: is_dialog_comment_reply_layout has local number 75, and (75 -
    // 1) / 50 = 1 routes it here, to the case with label LAYOUT_ISDIALOGCOMMENTREPLYLAYOUT.
    switch(localizedLayoutId) {
      case  LAYOUT_ISCOMMUNITYTABLAYOUTITEM: {
        if ("layout/is_community_tablayout_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommunityTabTitleBinding(bindingComponent, view);
        }
        // The message names is_community_tablayout_item, the first layout of this group, together
        // with whatever tag was actually found on the view.
        throw new IllegalArgumentException("The tag for is_community_tablayout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERDATAITEM: {
        if ("layout/is_creator_center_data_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CreatorCenterDataBusinessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMANNOUNCEMENT: {
        if ("layout/is_creator_center_item_announcement_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CreatorCenterAnnouncementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMAUTHORSTATUS: {
        if ("layout/is_creator_center_item_author_status_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CreatorCenterAuthorStatusMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_author_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMAUTHORSTATUSITEM: {
        if ("layout/is_creator_center_item_author_status_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CreatorCenterBusinessIncrementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_author_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMBANNER: {
        if ("layout/is_creator_center_item_banner_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.BannerTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMCOLLEGE: {
        if ("layout/is_creator_center_item_college_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CollegeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_college is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMCOLLEGEITEM: {
        if ("layout/is_creator_center_item_college_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CollegeItemDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_college_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMENTRANCE: {
        if ("layout/is_creator_center_item_entrance_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.EntranceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMPROTOTYPES: {
        if ("layout/is_creator_center_item_prototypes_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.PrototypesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_prototypes is invalid. Received: " + tag);
      }
      case  LAYOUT_ISCREATORCENTERITEMTIPSBEAUTHOR: {
        if ("layout/is_creator_center_item_tips_be_author_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.TipsBeAuthorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_creator_center_item_tips_be_author is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDANMAKUREPLYLAYOUT: {
        if ("layout/is_danmaku_reply_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DanmakuReplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_danmaku_reply_layout is invalid. Received: " + tag);
      }
      // This case shares ReplyEditBinding with LAYOUT_ISDIALOGCOMMENTREPLYLAYOUT further down in
      // this method. The two cases still check different tag strings, so each view must carry the
      // tag of its own layout, even though the class built is the same.
      case  LAYOUT_ISDETAILCOMMENTREPLYLAYOUT: {
        if ("layout/is_detail_comment_reply_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ReplyEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_detail_comment_reply_layout is invalid. Received: " + tag);
      }
      // is_detail_comments_view constructs CommentListBinding, while is_fragment_detail_comment in
      // the third group constructs CommentListBindingImpl. The two classes differ only by the
      // suffix, and a change to one case does not carry over to the other.
      case  LAYOUT_ISDETAILCOMMENTSVIEW: {
        if ("layout/is_detail_comments_view_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_detail_comments_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDETAILDIALOGLISTITEMLAYOUT: {
        if ("layout/is_detail_dialog_list_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FictionDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_detail_dialog_list_item_layout is invalid. Received: " + tag);
      }
      // is_detail_num_desc_item_layout constructs NumDescBinding here, while
      // is_user_profile_num_desc_item_layout in the last group constructs NumDescBindingImpl.
      // These are two distinct classes with almost identical names.
      case  LAYOUT_ISDETAILNUMDESCITEMLAYOUT: {
        if ("layout/is_detail_num_desc_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.NumDescBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_detail_num_desc_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDETAILRECOMMENDITEMLAYOUT: {
        if ("layout/is_detail_recommend_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.BookCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_detail_recommend_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDETAILSEARCHCARDITEMLAYOUT: {
        if ("layout/is_detail_search_card_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchRankCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_detail_search_card_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDETAILSEEMORELAYOUT: {
        if ("layout/is_detail_see_more_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SeeMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_detail_see_more_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDETAILSTARTREADBOTTOM: {
        if ("layout/is_detail_start_read_bottom_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ActionBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_detail_start_read_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGAWARDMENUH: {
        if ("layout/is_dialog_award_menu_h_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DialogAwardMenuHBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_award_menu_h is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGAWARDMENUV: {
        if ("layout/is_dialog_award_menu_v_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DialogAwardMenuVBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_award_menu_v is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGBOTTOM: {
        if ("layout/is_dialog_bottom_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DialogBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGCOMMENT: {
        if ("layout/is_dialog_comment_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommentDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_comment is invalid. Received: " + tag);
      }
      // This is the second layout that constructs ReplyEditBinding. It is selected by number 75
      // and by the tag "layout/is_dialog_comment_reply_layout_0", never by the tag of
      // is_detail_comment_reply_layout.
      case  LAYOUT_ISDIALOGCOMMENTREPLYLAYOUT: {
        if ("layout/is_dialog_comment_reply_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ReplyEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_comment_reply_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGCOMMONSELECT: {
        if ("layout/is_dialog_common_select_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommonSelectDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_common_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGCONFIRMEXCHANGEADCOUPON: {
        if ("layout/is_dialog_confirm_exchange_ad_coupon_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CouponDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_confirm_exchange_ad_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGCUSTOMACTIVITY: {
        if ("layout/is_dialog_custom_activity_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.GameDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_custom_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGDAILYSIGNIN: {
        if ("layout/is_dialog_daily_sign_in_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DailySignInDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_daily_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGDETAILFICTIONDISTRIBUTE: {
        if ("layout/is_dialog_detail_fiction_distribute_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FictionDistributeDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_detail_fiction_distribute is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGDETAILUPDATELOG: {
        if ("layout/is_dialog_detail_update_log_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.UpdateLogDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_detail_update_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGEDITPROFILE: {
        if ("layout/is_dialog_edit_profile_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.EditProfileDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGFICTIONINFOH: {
        if ("layout/is_dialog_fiction_info_h_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DialogFictionInfoHBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_fiction_info_h is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGFICTIONINFOV: {
        if ("layout/is_dialog_fiction_info_v_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DialogFictionInfoVBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_fiction_info_v is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGHIDDENVARDEBUG: {
        if ("layout/is_dialog_hidden_var_debug_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HiddenVarDebugDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_hidden_var_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGOPENPUSH: {
        if ("layout/is_dialog_open_push_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.OpenSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_open_push is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGPPECHANNEL: {
        if ("layout/is_dialog_ppe_channel_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.PpeChannelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_ppe_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGRANKRULE: {
        if ("layout/is_dialog_rank_rule_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.IKnowDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_rank_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGREALTIMEPROMPTGUIDE: {
        if ("layout/is_dialog_realtime_prompt_guide_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RealtimePromptGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_realtime_prompt_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGROLEDETAIL: {
        if ("layout/is_dialog_role_detail_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RoleInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_role_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGROUNDBUTTON: {
        if ("layout/is_dialog_round_button_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DialogRoundButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_round_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDIALOGTIP: {
        if ("layout/is_dialog_tip_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.KnowDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_dialog_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDOUBLEDECKDIALOGCOMMENT: {
        if ("layout/is_double_deck_dialog_comment_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DoubleDeckDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_double_deck_dialog_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDOUBLEDECKITEMLAYOUT: {
        if ("layout/is_double_deck_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DoubleDeckItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_double_deck_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDOUBLEDECKNOMOREDATA: {
        if ("layout/is_double_deck_no_more_data_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DoubleDeckNoMoreDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_double_deck_no_more_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDOUBLEDECKVIDEOITEM: {
        if ("layout/is_double_deck_video_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DoubleDeckVideoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_double_deck_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISDOUBLEDECKVIDEOITEMHEADER: {
        if ("layout/is_double_deck_video_item_header_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DoubleDeckVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_double_deck_video_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ISEDITBARLAYOUT: {
        if ("layout/is_edit_bar_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ShelfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_edit_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISENGINEMENULAYOUT: {
        if ("layout/is_engine_menu_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.EngineFloatMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_engine_menu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISEXCHANGERIGHTENTRY: {
        if ("layout/is_exchange_right_entry_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ExchangeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_exchange_right_entry is invalid. Received: " + tag);
      }
    }
    // This line is reached only when localizedLayoutId lies outside 51–100, which getDataBinder
    // never passes to this method.
    return null;
  }

  /**
   * The third group, numbers 101 through 150, uses the same pattern. Every layout in this group
   * has a single root view, so each constructor here receives the view itself and none receives an
   * array.
   */
  private final ViewDataBinding bindLayouts101To150(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ bindingComponent, view, localizedLayoutId, tag }, this, quickRedirect, false, 519);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // Worked example continued from getDataBinder: local number 132 enters this switch at the case
    // with label LAYOUT_ISFRAGMENTHOMENEW. It returns FragmentHomeNewBinding only if the root's
    // tag is "layout/is_fragment_home_new_0".
    switch(localizedLayoutId) {
      case  LAYOUT_ISFLOATMENUPOPUPVIEW: {
        if ("layout/is_float_menu_popup_view_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FloatMenuPopupViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_float_menu_popup_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFLOATPOPUPVIEW: {
        if ("layout/is_float_popup_view_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FloatPopupViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_float_popup_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFLOATREWARDITEMVIEW: {
        if ("layout/is_float_reward_item_view_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FloatRewardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_float_reward_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFLOATINGNORMALVIEW: {
        if ("layout/is_floating_normal_view_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FloatingNormalViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_floating_normal_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFOLLOWFRAGMENTTAB: {
        if ("layout/is_follow_fragment_tab_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FollowFragmentTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_follow_fragment_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTBOOKSHELFLIST: {
        if ("layout/is_fragment_bookshelf_list_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.BookListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_bookshelf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTCIRCLEFOLLOW: {
        if ("layout/is_fragment_circle_follow_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CircleFollowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_circle_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTCIRCLESEARCH: {
        if ("layout/is_fragment_circle_search_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_circle_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTCIRCLESEARCHRESULT: {
        if ("layout/is_fragment_circle_search_result_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentCircleSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_circle_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTCIRCLESELECT: {
        if ("layout/is_fragment_circle_select_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CategoryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_circle_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTCOMMONWEB: {
        if ("layout/is_fragment_common_web_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommonWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTCREATORFICTIONDATA: {
        if ("layout/is_fragment_creator_fiction_data_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FictionRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_creator_fiction_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTCREATORTOTALDATA: {
        if ("layout/is_fragment_creator_total_data_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ChartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_creator_total_data is invalid. Received: " + tag);
      }
      // This is the CommentListBindingImpl counterpart of the CommentListBinding case in the
      // second group. The two layouts, is_fragment_detail_comment and is_detail_comments_view,
      // keep separate binding classes.
      case  LAYOUT_ISFRAGMENTDETAILCOMMENT: {
        if ("layout/is_fragment_detail_comment_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTDETAILENDING: {
        if ("layout/is_fragment_detail_ending_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentDetailEndingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_detail_ending is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTDETAILORIGIN: {
        if ("layout/is_fragment_detail_origin_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentDetailOriginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_detail_origin is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTDETAILRECOMMEND: {
        if ("layout/is_fragment_detail_recommend_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentDetailRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_detail_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTENGINEWEB: {
        if ("layout/is_fragment_engine_web_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentEngineWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_engine_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTFICTIONMANAGERLIST: {
        if ("layout/is_fragment_fiction_manager_list_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentFictionManagerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_fiction_manager_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTFICTIONVERSIONLIST: {
        if ("layout/is_fragment_fiction_version_list_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.VersionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_fiction_version_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEBANNERITEM: {
        if ("layout/is_fragment_home_banner_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeBannerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMANLI: {
        if ("layout/is_fragment_home_item_anli_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemAnliBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_anli is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMANLIINNER: {
        if ("layout/is_fragment_home_item_anli_inner_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemAnliInnerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_anli_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMANLIINNERFOOTER: {
        if ("layout/is_fragment_home_item_anli_inner_footer_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemAnliInnerFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_anli_inner_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMBANNER: {
        if ("layout/is_fragment_home_item_banner_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMMULTIVIDEO: {
        if ("layout/is_fragment_home_item_multi_video_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemMultiVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_multi_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMPREVIEW: {
        if ("layout/is_fragment_home_item_preview_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMRANKCARD: {
        if ("layout/is_fragment_home_item_rank_card_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_rank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMRECOMMENDATION: {
        if ("layout/is_fragment_home_item_recommendation_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemRecommendationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMSINGLETITLE: {
        if ("layout/is_fragment_home_item_single_title_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemSingleTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_single_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTHOMEITEMSINGLEVIDEO: {
        if ("layout/is_fragment_home_item_single_video_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeItemSingleVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_item_single_video is invalid. Received: " + tag);
      }
      // This is where the number 132 from the dispatch example ends. A view inflated from this
      // layout but carrying another layout's tag reaches the throw below, not a binding of the
      // wrong class.
      case  LAYOUT_ISFRAGMENTHOMENEW: {
        if ("layout/is_fragment_home_new_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentHomeNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTINTERACTIVEVIDEOENDING: {
        if ("layout/is_fragment_interactive_video_ending_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.VideoEndingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_interactive_video_ending is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTITEMDETAILENDS: {
        if ("layout/is_fragment_item_detail_ends_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemDetailEndsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_item_detail_ends is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTITEMDETAILROLES: {
        if ("layout/is_fragment_item_detail_roles_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemDetailRolesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_item_detail_roles is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTITEMMULTIHOMENEW: {
        if ("layout/is_fragment_item_multi_home_new_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemMultiHomeNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_item_multi_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTITEMMULTIINNERHORIZONTALHOMENEW: {
        if ("layout/is_fragment_item_multi_inner_horizontal_home_new_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemMultiInnerHorizontalHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_item_multi_inner_horizontal_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTITEMPREVIEWDETAILFICTION: {
        if ("layout/is_fragment_item_preview_detail_fiction_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemPreviewDetailFictionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_item_preview_detail_fiction is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTPOSTDOUBLECOMMENT: {
        if ("layout/is_fragment_post_double_comment_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentPostDoubleCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_post_double_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTPROFILEBOOKS: {
        if ("layout/is_fragment_profile_books_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentProfileBooksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_profile_books is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTSEARCHCARD: {
        if ("layout/is_fragment_search_card_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentSearchCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_search_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTSEARCHHOT: {
        if ("layout/is_fragment_search_hot_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentSearchHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_search_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTSEARCHHOTITEM: {
        if ("layout/is_fragment_search_hot_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchHotItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_search_hot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTSEARCHINDEX: {
        if ("layout/is_fragment_search_index_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FragmentSearchIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_search_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTSEARCHTAG: {
        if ("layout/is_fragment_search_tag_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchTagFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_search_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTSEARCHTAGITEM: {
        if ("layout/is_fragment_search_tag_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchTagItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_search_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISFRAGMENTSINGLEFEED: {
        if ("layout/is_fragment_single_feed_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SingleFeedFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_fragment_single_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ISHOMEBANNERCARDITEMLAYOUT: {
        if ("layout/is_home_banner_card_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeBannerCardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_home_banner_card_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISHOMECARDUPDATENOTICEVIEW: {
        if ("layout/is_home_card_update_notice_view_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.UpdateNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_home_card_update_notice_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ISHOMEFOOTERLAYOUT: {
        if ("layout/is_home_footer_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.HomeFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_home_footer_layout is invalid. Received: " + tag);
      }
    }
    // This line is reached only when localizedLayoutId lies outside 101–150, which getDataBinder
    // never passes to this method.
    return null;
  }

  /**
   * The fourth group covers numbers 151 through 200. Three of its layouts have binding classes
   * built from an array of root views: is_home_view_video_collet_card at 155,
   * is_interactive_video_toolbar_layer at 157 and is_layer_interact_options at 186. On this
   * single-view path, their cases wrap the view in a one-element array.
   */
  private final ViewDataBinding bindLayouts151To200(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ bindingComponent, view, localizedLayoutId, tag }, this, quickRedirect, false, 526);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // Worked example for this group: is_layer_interact_options has local number 186, and (186 - 1)
    // / 50 = 185 / 50 = 3 routes it here.
    switch(localizedLayoutId) {
      case  LAYOUT_ISHOMEFRAGMENTTABLAYOUTITEM: {
        if ("layout/is_home_fragment_tablayout_item_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.TabLayoutItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_home_fragment_tablayout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISHOMENETWORKERRORLAYOUT: {
        if ("layout/is_home_network_error_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ErrorNetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_home_network_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISHOMERANKCARDITEMFRAGMENTLAYOUT: {
        if ("layout/is_home_rank_card_item_fragment_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RankCardFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_home_rank_card_item_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISHOMERANKCARDLISTITEMLAYOUT: {
        if ("layout/is_home_rank_card_list_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RankCardListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_home_rank_card_list_item_layout is invalid. Received: " + tag);
      }
      // Unlike most cases, this constructor takes an array of root views. Wrapping the single view
      // in a one-element array lets this path build the same class that the View[] overload of
      // getDataBinder builds from a caller-supplied array. Both paths check the same tag string.
      case  LAYOUT_ISHOMEVIEWVIDEOCOLLETCARD: {
        if ("layout/is_home_view_video_collet_card_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.VideoCollectCardBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_home_view_video_collet_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ISINCOMESOURCE: {
        if ("layout/is_income_source_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.IncomeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_income_source is invalid. Received: " + tag);
      }
      // This case uses the same one-element wrapping, so FullscreenPlayerLayerBinding is always
      // constructed from an array. Here that array is new View[]{view}, and in the View[] overload
      // it is the caller's array.
      case  LAYOUT_ISINTERACTIVEVIDEOTOOLBARLAYER: {
        if ("layout/is_interactive_video_toolbar_layer_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FullscreenPlayerLayerBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_interactive_video_toolbar_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMAMWAY: {
        if ("layout/is_item_amway_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RecommendItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_amway is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMCREATIONACADEMY: {
        if ("layout/is_item_creation_academy_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CreationAcademyCoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_creation_academy is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMDAILYSIGNLAYOUT: {
        if ("layout/is_item_daily_sign_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MissionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_daily_sign_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMDAILYTASK: {
        if ("layout/is_item_daily_task_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.TaskItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_daily_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMDETAILQQGROUP: {
        if ("layout/is_item_detail_qq_group_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DetailQqGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_detail_qq_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMDETAILRECOMMEND: {
        if ("layout/is_item_detail_recommend_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DetailRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_detail_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMDIALOGRULE: {
        if ("layout/is_item_dialog_rule_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DialogRuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_dialog_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMDOUBLECOMMENTROOT: {
        if ("layout/is_item_double_comment_root_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemDoubleCommentRootBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_double_comment_root is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMDOWNLOADFICTIONLIST: {
        if ("layout/is_item_download_fiction_list_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.DownloadFictionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_download_fiction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMEXCHANGEDESCCONTENT: {
        if ("layout/is_item_exchange_desc_content_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ExchangeDescContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_exchange_desc_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMFICTIONMANAGER: {
        if ("layout/is_item_fiction_manager_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemFictionManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_fiction_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMFICTIONNORMAL: {
        if ("layout/is_item_fiction_normal_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemFictionInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_fiction_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMFICTIONVERSION: {
        if ("layout/is_item_fiction_version_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemFictionVersionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_fiction_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMFOLLOWHEADER: {
        if ("layout/is_item_follow_header_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemFollowHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_follow_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMHOMEVIDEOFICTIONLIST: {
        if ("layout/is_item_home_video_fiction_list_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemHomeVideoFictionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_home_video_fiction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMINCOMEDETAIL: {
        if ("layout/is_item_income_detail_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemIncomeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_income_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMINTERACTIVEVIDEOBACKTRACKNODES: {
        if ("layout/is_item_interactive_video_backtrack_nodes_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.BacktrackNodesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_interactive_video_backtrack_nodes is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMINTERACTIVEVIDEOBACKTRACKVARS: {
        if ("layout/is_item_interactive_video_backtrack_vars_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.BacktrackVarsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_interactive_video_backtrack_vars is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMINTERACTIVEVIDEORECOMMEND: {
        if ("layout/is_item_interactive_video_recommend_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.VideoRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_interactive_video_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMMINEFANSATTENTION: {
        if ("layout/is_item_mine_fans_attention_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FansAttentionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_mine_fans_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMMINEFANSATTENTIONMYSELF: {
        if ("layout/is_item_mine_fans_attention_myself_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FansAttentionMyselfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_mine_fans_attention_myself is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMPOSTDETAIL: {
        if ("layout/is_item_post_detail_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemPostDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMPOSTREPLY: {
        if ("layout/is_item_post_reply_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemPostReplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_post_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMPROFILEBOOK: {
        if ("layout/is_item_profile_book_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FictionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_profile_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMREADHISTORY: {
        if ("layout/is_item_read_history_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemReadHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_read_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMUPDATELOG: {
        if ("layout/is_item_update_log_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.UpdateLogItemImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_update_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ISITEMUPDATETITLE: {
        if ("layout/is_item_update_title_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.UpdateContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_item_update_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ISLASTREADFLOAT: {
        if ("layout/is_last_read_float_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FloatCardImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_last_read_float is invalid. Received: " + tag);
      }
      // InteractOptionsImplBinding also takes an array, so the single root is wrapped here. Its
      // local number, 186, also has a case in the View[] overload.
      case  LAYOUT_ISLAYERINTERACTOPTIONS: {
        if ("layout/is_layer_interact_options_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.InteractOptionsImplBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_layer_interact_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ISLOADINGDIALOG: {
        if ("layout/is_loading_dialog_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.LoadingMessageImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_loading_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMAINACTIVITY: {
        if ("layout/is_main_activity_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MainTabsImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMESSAGEITEMCOMMENT: {
        if ("layout/is_message_item_comment_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CommentItemImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_message_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMESSAGEITEMCOMMENTFICTION: {
        if ("layout/is_message_item_comment_fiction_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MessageItemCommentFictionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_message_item_comment_fiction is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMESSAGEITEMFOLLOW: {
        if ("layout/is_message_item_follow_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MessageItemFollowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_message_item_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMESSAGEITEMLIKECOMMENT: {
        if ("layout/is_message_item_like_comment_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MessageItemLikeCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_message_item_like_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMESSAGEITEMLIKEDANMU: {
        if ("layout/is_message_item_like_danmu_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MessageItemLikeDanmuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_message_item_like_danmu is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMESSAGEITEMLIKEFICTION: {
        if ("layout/is_message_item_like_fiction_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MessageItemLikeFictionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_message_item_like_fiction is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMESSAGEITEMSYSTEM: {
        if ("layout/is_message_item_system_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_message_item_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMINEACCOUNTSAFELAYOUT: {
        if ("layout/is_mine_account_safe_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.LogoffBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_mine_account_safe_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMINEACCOUNTSETTINGLAYOUT: {
        if ("layout/is_mine_account_setting_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.AccountSettingContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_mine_account_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMINEACTIVITYABOUTLAYOUT: {
        if ("layout/is_mine_activity_about_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.AboutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_mine_activity_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMINEACTIVITYFANSLAYOUT: {
        if ("layout/is_mine_activity_fans_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FansActivityContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_mine_activity_fans_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMINEFRAGMENTLAYOUTNEW: {
        if ("layout/is_mine_fragment_layout_new_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MineFragmentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_mine_fragment_layout_new is invalid. Received: " + tag);
      }
    }
    // This line is reached only when localizedLayoutId lies outside 151–200, which getDataBinder
    // never passes to this method.
    return null;
  }

  /**
   * The last group covers numbers 201 through 239, 39 layouts in all. Seven of them construct
   * their binding from an array of root views, wrapping the single view here: 204, 214, 232, 233,
   * 235, 236 and 238. The other 32 receive the view directly.
   */
  private final ViewDataBinding bindLayouts201To239(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ bindingComponent, view, localizedLayoutId, tag }, this, quickRedirect, false, 521);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // Worked example for this group: is_profile_edit_text has local number 214, and (214 - 1) / 50
    // = 213 / 50 = 4 routes it here. It then gets a one-element array around its view.
    switch(localizedLayoutId) {
      case  LAYOUT_ISMINEINFOCOLLECTSET: {
        if ("layout/is_mine_info_collect_set_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MineInfoCollectSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_mine_info_collect_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMINEPRIVACYSETTINGLAYOUT: {
        if ("layout/is_mine_privacy_setting_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MinePrivacySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_mine_privacy_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMINERADINGLISTITEMLAYOUT: {
        if ("layout/is_mine_reading_list_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.PlayRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_mine_reading_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISMINESELECTITEMLAYOUT: {
        if ("layout/is_mine_select_item_layout_0".equals(tag)) {
          // BadgeViewBindingImpl is built from an array, so the view is wrapped. The View[]
          // overload builds the same class for number 204 from the caller's array.
          return new com.ss.union.interactstory.databinding.BadgeViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_mine_select_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISNETWORKERRORLAYOUT: {
        if ("layout/is_network_error_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.NetworkErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_network_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISNOFOLLOWLAYOUT: {
        if ("layout/is_no_follow_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.GoErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_no_follow_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISNOLOGINLAYOUT: {
        if ("layout/is_no_login_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.LoginErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_no_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISNOMOREDATA: {
        if ("layout/is_no_more_data_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.NoMoreDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_no_more_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ISNOPOSTLAYOUT: {
        if ("layout/is_no_post_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ErrorGoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_no_post_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISPAGEPOSTPUBLISH: {
        if ("layout/is_page_post_publish_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.CirclePostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_page_post_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ISPLOTNODEVIEWLAYOUT: {
        if ("layout/is_plot_node_view_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.PlotNodeViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_plot_node_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISPLOTTITLEBARLAYOUT: {
        if ("layout/is_plot_title_bar_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.PlotTitleBarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_plot_title_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISPOSTDETAILFRAGMENTLAYOUT: {
        if ("layout/is_post_detail_fragment_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.PostDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_post_detail_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISPROFILEEDITTEXT: {
        if ("layout/is_profile_edit_text_0".equals(tag)) {
          // ProfileEditTextBindingImpl is another array-built binding. It is the number-214
          // example from the comment on this method's switch.
          return new com.ss.union.interactstory.databinding.ProfileEditTextBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_profile_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ISPROFILEPOSTLISTLAYOUT: {
        if ("layout/is_profile_post_list_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_profile_post_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISRANKINGFRAGMENTLAYOUT: {
        if ("layout/is_ranking_fragment_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RankingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_ranking_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISRANKINGLISTITEMLAYOUT: {
        if ("layout/is_ranking_list_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemBookCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_ranking_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISRANKINGLISTNEWACTIVITY: {
        if ("layout/is_ranking_list_new_activity_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RankingFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_ranking_list_new_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ISRANKINGTAGVIEW: {
        if ("layout/is_ranking_tag_view_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RankingTagViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_ranking_tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ISREFRESHFOOTERLOADING: {
        if ("layout/is_refresh_footer_loading_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.FooterLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_refresh_footer_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ISREFRESHHEADERLOADING: {
        if ("layout/is_refresh_header_loading_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RefreshHeaderLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_refresh_header_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSEARCHHEADERLAYOUT: {
        if ("layout/is_search_header_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_search_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSEARCHKEYWORDLISTITEMLAYOUT: {
        if ("layout/is_search_key_word_list_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.KeyWordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_search_key_word_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSEARCHLISTITEMLAYOUT: {
        if ("layout/is_search_list_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SearchListItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_search_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSHELFITEMLAYOUT: {
        if ("layout/is_shelf_item_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.BookItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_shelf_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSINGLELISTLAYOUT: {
        if ("layout/is_single_list_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SingleListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_single_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSQUAREFRAGMENTTAB: {
        if ("layout/is_square_fragment_tab_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SquareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_square_fragment_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTITLEBARLAYOUT: {
        if ("layout/is_title_bar_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.MediumTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_title_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTOASTEXCHANGECOINSUCCESS: {
        if ("layout/is_toast_exchange_coin_success_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.RewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_toast_exchange_coin_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ISUPDATEDIALOGLAYOUT: {
        if ("layout/is_update_dialog_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.UpdateDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_update_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISUSERPROFILENUMDESCITEMLAYOUT: {
        if ("layout/is_user_profile_num_desc_item_layout_0".equals(tag)) {
          // This is the NumDescBindingImpl counterpart of the NumDescBinding case in the second
          // group; the two layouts do not share a class.
          return new com.ss.union.interactstory.databinding.NumDescBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_user_profile_num_desc_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISVIDEOLAYERHOMEVIDEOCOLLECT: {
        if ("layout/is_video_layer_home_video_collect_0".equals(tag)) {
          // This case and the one for number 233 below both wrap the view, because
          // HomeVideoCollectBindingImpl and SingleVideoFeedBindingImpl both take an array of root
          // views.
          return new com.ss.union.interactstory.databinding.HomeVideoCollectBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_video_layer_home_video_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ISVIDEOLAYERSINGLEVIDEOFEED: {
        if ("layout/is_video_layer_single_video_feed_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SingleVideoFeedBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_video_layer_single_video_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ISVIEWENGINEGUIDTIPS: {
        if ("layout/is_view_engine_guid_tips_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.SingleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_view_engine_guid_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ISVIEWINTERACTIVEVIDEOBACKTRACKINFO: {
        if ("layout/is_view_interactive_video_backtrack_info_0".equals(tag)) {
          // InteractiveVideoBacktrackInfoBindingImpl is built from an array. Number 235 is one of
          // the ten cases repeated in the View[] overload.
          return new com.ss.union.interactstory.databinding.InteractiveVideoBacktrackInfoBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_view_interactive_video_backtrack_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ISVIEWSINGLEFICTIONVIDEOCARD: {
        if ("layout/is_view_single_fiction_video_card_0".equals(tag)) {
          // SingleFictionVideoCardBindingImpl is built from an array. Number 236 is also handled
          // by the View[] overload.
          return new com.ss.union.interactstory.databinding.SingleFictionVideoCardBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_view_single_fiction_video_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ISWEBVIEWLOADINGLAYOUT: {
        if ("layout/is_webview_loading_layout_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.LinearLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_webview_loading_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ISWIDGETDETAILENDINGS: {
        if ("layout/is_widget_detail_endings_0".equals(tag)) {
          // WidgetDetailEndingsBindingImpl, number 238, is the last array-built binding. It is the
          // seventh in this group and the tenth overall.
          return new com.ss.union.interactstory.databinding.WidgetDetailEndingsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for is_widget_detail_endings is invalid. Received: " + tag);
      }
      // Number 239, the last case in the class. It is the only layout whose name has no is_
      // prefix, and its binding receives the single view directly.
      case  LAYOUT_ITEMSTRATEGYTITLE: {
        if ("layout/item_strategy_title_0".equals(tag)) {
          return new com.ss.union.interactstory.databinding.ItemStrategyTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_title is invalid. Received: " + tag);
      }
    }
    // This line is reached only when localizedLayoutId lies outside 201–239, which getDataBinder
    // never passes to this method.
    return null;
  }

  /**
   * This overload handles layouts whose binding class is built from several root views. Its switch
   * contains only the ten layouts whose cases above wrap a single view in an array. Every other
   * layout falls out of the switch and gets null, including known single-root layouts such as
   * is_fragment_home_new. The tag is read from views[0] alone, so the first element must be the
   * tagged root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This method has its own hook, separate from the single-view getDataBinder, so a patch to one
    // overload does not redirect the other.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ bindingComponent, views, layoutId }, this, quickRedirect, false, 525);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // This check comes first so that views[0] below always exists. A null or empty array gives
    // null, the same answer as an unknown layout, not an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same SparseIntArray the single-view path uses. Here the local number serves
    // directly as a case label, with no division into groups, because the switch has only ten
    // cases.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array reach the binding
      // constructor without any check in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case labels are not in numeric order (238 comes before 232), but in a switch the order
      // of the labels does not change which case runs.
      switch(localizedLayoutId) {
        // This case uses the same class and tag as the single-view case for number 155. Here the
        // caller's array is passed to the constructor instead of a one-element wrapper.
        case  LAYOUT_ISHOMEVIEWVIDEOCOLLETCARD: {
          if ("layout/is_home_view_video_collet_card_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.VideoCollectCardBindingImpl(bindingComponent, views);
          }
          // The message shows the tag of views[0], since that is the only tag this method reads.
          throw new IllegalArgumentException("The tag for is_home_view_video_collet_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ISINTERACTIVEVIDEOTOOLBARLAYER: {
          if ("layout/is_interactive_video_toolbar_layer_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.FullscreenPlayerLayerBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_interactive_video_toolbar_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_ISLAYERINTERACTOPTIONS: {
          if ("layout/is_layer_interact_options_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.InteractOptionsImplBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_layer_interact_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ISMINESELECTITEMLAYOUT: {
          if ("layout/is_mine_select_item_layout_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.BadgeViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_mine_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ISPROFILEEDITTEXT: {
          if ("layout/is_profile_edit_text_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.ProfileEditTextBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_profile_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ISWIDGETDETAILENDINGS: {
          if ("layout/is_widget_detail_endings_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.WidgetDetailEndingsBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_widget_detail_endings is invalid. Received: " + tag);
        }
        case  LAYOUT_ISVIDEOLAYERHOMEVIDEOCOLLECT: {
          if ("layout/is_video_layer_home_video_collect_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.HomeVideoCollectBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_video_layer_home_video_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ISVIDEOLAYERSINGLEVIDEOFEED: {
          if ("layout/is_video_layer_single_video_feed_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.SingleVideoFeedBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_video_layer_single_video_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ISVIEWINTERACTIVEVIDEOBACKTRACKINFO: {
          if ("layout/is_view_interactive_video_backtrack_info_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.InteractiveVideoBacktrackInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_view_interactive_video_backtrack_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ISVIEWSINGLEFICTIONVIDEOCARD: {
          if ("layout/is_view_single_fiction_video_card_0".equals(tag)) {
            return new com.ss.union.interactstory.databinding.SingleFictionVideoCardBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for is_view_single_fiction_video_card is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for unknown ids and for known layouts that have no case in this overload. The
    // single-view getDataBinder still handles the latter.
    return null;
  }

  /**
   * Maps a BR property id to its name for the six properties listed and gives null for every other
   * id. Unlike the other overrides, this method has no PatchProxy hook. Java requires case labels
   * to be distinct compile-time constants, so the six BR fields must be constant ints with
   * different values; this method does not rely on the actual numbers.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Names of the BR properties this module declares; other ids are not its own.
    switch (localId) {
      // BR._all is the data binding library's id for a change to all properties at once. Its name
      // is returned like any other property's.
      case BR._all: return "_all";
      case BR.callbackRegistry: return "callbackRegistry";
      case BR.showCreations: return "showCreations";
      case BR.showFans: return "showFans";
      case BR.showPost: return "showPost";
      case BR.showShelf: return "showShelf";
      // Any id not listed gets null, not an empty string, so a caller can tell "no name known"
      // apart from a real property name.
      default: return null;
    }
  }

  /**
   * The reverse of the tag checks above: turns a root tag such as "layout/is_main_activity_0" into
   * the resource id R.layout.is_main_activity. For a null or unknown tag it returns 0, the same
   * "not found" value that SparseIntArray.get gives in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ tag }, this, quickRedirect, false, 522);
    if (patchProxyResult.isSupported) {
      // The cast unboxes the patch's result, so a patch must return a non-null Integer here; null
      // would raise NullPointerException during unboxing.
      return (Integer) patchProxyResult.result;
    }
    // The result would also be 0 without this check, since HashMap accepts a null key and the map
    // holds none. Returning early means a null tag never reaches InnerLayoutIdLookup, so it never
    // triggers that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes the nested class and fills its
    // 239-entry map; later calls only read it. The lookup is an exact, case-sensitive string
    // match, so a tag that differs in any character, or lacks the _0 ending, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag yields 0 instead of
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the other mappers this one declares as dependencies, in a fixed order: the base
   * adapters mapper from the androidx data binding library first, then DataBinderMapperImpl,
   * DebugDataBinderMapper and LayoutBinderMapper. Each call builds a new list and new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 520);
    if (patchProxyResult.isSupported) {
      // The patch result is cast to List<DataBinderMapper> without any check of its elements. A
      // wrong element type would surface only later, when a caller reads an element.
      return (List<DataBinderMapper>) patchProxyResult.result;
    }
    // The capacity of 4 equals the four adds below, so the list never has to grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
    result.add(new com.ss.union.debug.DebugDataBinderMapper());
    result.add(new com.ss.union.login.LayoutBinderMapper());
    // The list is created on every call, so a caller can change it without affecting what later
    // calls return.
    return result;
  }

  /**
   * A nested holder for the tag-to-resource-id map used by getLayoutId. The JVM initializes a
   * nested class only on its first use, and in this file only getLayoutId touches it. The map is
   * therefore built the first time a non-null tag is looked up, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the case blocks compare against, and values are the
     * matching R.layout ids, boxed to Integer on insertion. It is created with room for 239
     * entries, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(239);

    static {
      // This runs in the same order as the SparseIntArray block. Each key must match, character
      // for character, the literal checked in its layout's case. If the two ever differ,
      // getLayoutId and getDataBinder disagree on that layout.
      sKeys.put("layout/is_academy_fragment_layout_0", R.layout.is_academy_fragment_layout);
      sKeys.put("layout/is_activity_circle_detail_0", R.layout.is_activity_circle_detail);
      sKeys.put("layout/is_activity_common_tablayout_item_0", R.layout.is_activity_common_tablayout_item);
      sKeys.put("layout/is_activity_creation_academy_0", R.layout.is_activity_creation_academy);
      sKeys.put("layout/is_activity_double_deck_comment_0", R.layout.is_activity_double_deck_comment);
      sKeys.put("layout/is_activity_down_load_0", R.layout.is_activity_down_load);
      sKeys.put("layout/is_activity_edit_user_info_0", R.layout.is_activity_edit_user_info);
      sKeys.put("layout/is_activity_exchange_base_0", R.layout.is_activity_exchange_base);
      sKeys.put("layout/is_activity_fiction_detail_0", R.layout.is_activity_fiction_detail);
      sKeys.put("layout/is_activity_fiction_manager_0", R.layout.is_activity_fiction_manager);
      sKeys.put("layout/is_activity_fiction_strategy_0", R.layout.is_activity_fiction_strategy);
      sKeys.put("layout/is_activity_income_0", R.layout.is_activity_income);
      sKeys.put("layout/is_activity_income_detail_0", R.layout.is_activity_income_detail);
      sKeys.put("layout/is_activity_interact_video_0", R.layout.is_activity_interact_video);
      sKeys.put("layout/is_activity_mission_center_0", R.layout.is_activity_mission_center);
      sKeys.put("layout/is_activity_plugin_fiction_loading_0", R.layout.is_activity_plugin_fiction_loading);
      sKeys.put("layout/is_activity_post_comment_message_0", R.layout.is_activity_post_comment_message);
      sKeys.put("layout/is_activity_post_detail_0", R.layout.is_activity_post_detail);
      sKeys.put("layout/is_activity_privacy_setting_0", R.layout.is_activity_privacy_setting);
      sKeys.put("layout/is_activity_read_history_0", R.layout.is_activity_read_history);
      sKeys.put("layout/is_activity_search_0", R.layout.is_activity_search);
      sKeys.put("layout/is_activity_search_result_0", R.layout.is_activity_search_result);
      sKeys.put("layout/is_activity_search_tablayout_item_0", R.layout.is_activity_search_tablayout_item);
      sKeys.put("layout/is_activity_single_recycler_0", R.layout.is_activity_single_recycler);
      sKeys.put("layout/is_activity_user_profile_layout_0", R.layout.is_activity_user_profile_layout);
      sKeys.put("layout/is_amway_dialog_layout_0", R.layout.is_amway_dialog_layout);
      sKeys.put("layout/is_amway_wall_activity_0", R.layout.is_amway_wall_activity);
      sKeys.put("layout/is_base_list_0", R.layout.is_base_list);
      sKeys.put("layout/is_book_shelf_fragment_layout_0", R.layout.is_book_shelf_fragment_layout);
      sKeys.put("layout/is_category_fragment_0", R.layout.is_category_fragment);
      sKeys.put("layout/is_category_list_item_layout_0", R.layout.is_category_list_item_layout);
      sKeys.put("layout/is_category_tag_item_layout_0", R.layout.is_category_tag_item_layout);
      sKeys.put("layout/is_category_tag_vertical_item_layout_0", R.layout.is_category_tag_vertical_item_layout);
      sKeys.put("layout/is_channel_dialog_layout_0", R.layout.is_channel_dialog_layout);
      sKeys.put("layout/is_circle_divider_line_0", R.layout.is_circle_divider_line);
      sKeys.put("layout/is_circle_fragment_tab_0", R.layout.is_circle_fragment_tab);
      sKeys.put("layout/is_circle_search_key_word_item_0", R.layout.is_circle_search_key_word_item);
      sKeys.put("layout/is_circle_search_result_item_layout_0", R.layout.is_circle_search_result_item_layout);
      sKeys.put("layout/is_circle_square_child_fragment_layout_0", R.layout.is_circle_square_child_fragment_layout);
      sKeys.put("layout/is_circle_tab_item_content_0", R.layout.is_circle_tab_item_content);
      sKeys.put("layout/is_circle_tab_title_0", R.layout.is_circle_tab_title);
      sKeys.put("layout/is_comment_engine_list_empty_0", R.layout.is_comment_engine_list_empty);
      sKeys.put("layout/is_comment_list_black_item_0", R.layout.is_comment_list_black_item);
      sKeys.put("layout/is_comment_list_empty_0", R.layout.is_comment_list_empty);
      sKeys.put("layout/is_comment_list_item_0", R.layout.is_comment_list_item);
      sKeys.put("layout/is_comment_list_item_header_0", R.layout.is_comment_list_item_header);
      sKeys.put("layout/is_common_header_layout_0", R.layout.is_common_header_layout);
      sKeys.put("layout/is_common_loading_layout_0", R.layout.is_common_loading_layout);
      sKeys.put("layout/is_common_tablayout_custorm_item_0", R.layout.is_common_tablayout_custorm_item);
      sKeys.put("layout/is_community_fragment_tab_layout_0", R.layout.is_community_fragment_tab_layout);
      sKeys.put("layout/is_community_tablayout_item_0", R.layout.is_community_tablayout_item);
      sKeys.put("layout/is_creator_center_data_item_0", R.layout.is_creator_center_data_item);
      sKeys.put("layout/is_creator_center_item_announcement_0", R.layout.is_creator_center_item_announcement);
      sKeys.put("layout/is_creator_center_item_author_status_0", R.layout.is_creator_center_item_author_status);
      sKeys.put("layout/is_creator_center_item_author_status_item_0", R.layout.is_creator_center_item_author_status_item);
      sKeys.put("layout/is_creator_center_item_banner_0", R.layout.is_creator_center_item_banner);
      sKeys.put("layout/is_creator_center_item_college_0", R.layout.is_creator_center_item_college);
      sKeys.put("layout/is_creator_center_item_college_item_0", R.layout.is_creator_center_item_college_item);
      sKeys.put("layout/is_creator_center_item_entrance_0", R.layout.is_creator_center_item_entrance);
      sKeys.put("layout/is_creator_center_item_prototypes_0", R.layout.is_creator_center_item_prototypes);
      sKeys.put("layout/is_creator_center_item_tips_be_author_0", R.layout.is_creator_center_item_tips_be_author);
      sKeys.put("layout/is_danmaku_reply_layout_0", R.layout.is_danmaku_reply_layout);
      sKeys.put("layout/is_detail_comment_reply_layout_0", R.layout.is_detail_comment_reply_layout);
      sKeys.put("layout/is_detail_comments_view_0", R.layout.is_detail_comments_view);
      sKeys.put("layout/is_detail_dialog_list_item_layout_0", R.layout.is_detail_dialog_list_item_layout);
      sKeys.put("layout/is_detail_num_desc_item_layout_0", R.layout.is_detail_num_desc_item_layout);
      sKeys.put("layout/is_detail_recommend_item_layout_0", R.layout.is_detail_recommend_item_layout);
      sKeys.put("layout/is_detail_search_card_item_layout_0", R.layout.is_detail_search_card_item_layout);
      sKeys.put("layout/is_detail_see_more_layout_0", R.layout.is_detail_see_more_layout);
      sKeys.put("layout/is_detail_start_read_bottom_0", R.layout.is_detail_start_read_bottom);
      sKeys.put("layout/is_dialog_award_menu_h_0", R.layout.is_dialog_award_menu_h);
      sKeys.put("layout/is_dialog_award_menu_v_0", R.layout.is_dialog_award_menu_v);
      sKeys.put("layout/is_dialog_bottom_0", R.layout.is_dialog_bottom);
      sKeys.put("layout/is_dialog_comment_0", R.layout.is_dialog_comment);
      sKeys.put("layout/is_dialog_comment_reply_layout_0", R.layout.is_dialog_comment_reply_layout);
      sKeys.put("layout/is_dialog_common_select_0", R.layout.is_dialog_common_select);
      sKeys.put("layout/is_dialog_confirm_exchange_ad_coupon_0", R.layout.is_dialog_confirm_exchange_ad_coupon);
      sKeys.put("layout/is_dialog_custom_activity_0", R.layout.is_dialog_custom_activity);
      sKeys.put("layout/is_dialog_daily_sign_in_0", R.layout.is_dialog_daily_sign_in);
      sKeys.put("layout/is_dialog_detail_fiction_distribute_0", R.layout.is_dialog_detail_fiction_distribute);
      sKeys.put("layout/is_dialog_detail_update_log_0", R.layout.is_dialog_detail_update_log);
      sKeys.put("layout/is_dialog_edit_profile_0", R.layout.is_dialog_edit_profile);
      sKeys.put("layout/is_dialog_fiction_info_h_0", R.layout.is_dialog_fiction_info_h);
      sKeys.put("layout/is_dialog_fiction_info_v_0", R.layout.is_dialog_fiction_info_v);
      sKeys.put("layout/is_dialog_hidden_var_debug_0", R.layout.is_dialog_hidden_var_debug);
      sKeys.put("layout/is_dialog_open_push_0", R.layout.is_dialog_open_push);
      sKeys.put("layout/is_dialog_ppe_channel_0", R.layout.is_dialog_ppe_channel);
      sKeys.put("layout/is_dialog_rank_rule_0", R.layout.is_dialog_rank_rule);
      sKeys.put("layout/is_dialog_realtime_prompt_guide_0", R.layout.is_dialog_realtime_prompt_guide);
      sKeys.put("layout/is_dialog_role_detail_0", R.layout.is_dialog_role_detail);
      sKeys.put("layout/is_dialog_round_button_0", R.layout.is_dialog_round_button);
      sKeys.put("layout/is_dialog_tip_0", R.layout.is_dialog_tip);
      sKeys.put("layout/is_double_deck_dialog_comment_0", R.layout.is_double_deck_dialog_comment);
      sKeys.put("layout/is_double_deck_item_layout_0", R.layout.is_double_deck_item_layout);
      sKeys.put("layout/is_double_deck_no_more_data_0", R.layout.is_double_deck_no_more_data);
      sKeys.put("layout/is_double_deck_video_item_0", R.layout.is_double_deck_video_item);
      sKeys.put("layout/is_double_deck_video_item_header_0", R.layout.is_double_deck_video_item_header);
      sKeys.put("layout/is_edit_bar_layout_0", R.layout.is_edit_bar_layout);
      sKeys.put("layout/is_engine_menu_layout_0", R.layout.is_engine_menu_layout);
      sKeys.put("layout/is_exchange_right_entry_0", R.layout.is_exchange_right_entry);
      sKeys.put("layout/is_float_menu_popup_view_0", R.layout.is_float_menu_popup_view);
      sKeys.put("layout/is_float_popup_view_0", R.layout.is_float_popup_view);
      sKeys.put("layout/is_float_reward_item_view_0", R.layout.is_float_reward_item_view);
      sKeys.put("layout/is_floating_normal_view_0", R.layout.is_floating_normal_view);
      sKeys.put("layout/is_follow_fragment_tab_0", R.layout.is_follow_fragment_tab);
      sKeys.put("layout/is_fragment_bookshelf_list_0", R.layout.is_fragment_bookshelf_list);
      sKeys.put("layout/is_fragment_circle_follow_0", R.layout.is_fragment_circle_follow);
      sKeys.put("layout/is_fragment_circle_search_0", R.layout.is_fragment_circle_search);
      sKeys.put("layout/is_fragment_circle_search_result_0", R.layout.is_fragment_circle_search_result);
      sKeys.put("layout/is_fragment_circle_select_0", R.layout.is_fragment_circle_select);
      sKeys.put("layout/is_fragment_common_web_0", R.layout.is_fragment_common_web);
      sKeys.put("layout/is_fragment_creator_fiction_data_0", R.layout.is_fragment_creator_fiction_data);
      sKeys.put("layout/is_fragment_creator_total_data_0", R.layout.is_fragment_creator_total_data);
      sKeys.put("layout/is_fragment_detail_comment_0", R.layout.is_fragment_detail_comment);
      sKeys.put("layout/is_fragment_detail_ending_0", R.layout.is_fragment_detail_ending);
      sKeys.put("layout/is_fragment_detail_origin_0", R.layout.is_fragment_detail_origin);
      sKeys.put("layout/is_fragment_detail_recommend_0", R.layout.is_fragment_detail_recommend);
      sKeys.put("layout/is_fragment_engine_web_0", R.layout.is_fragment_engine_web);
      sKeys.put("layout/is_fragment_fiction_manager_list_0", R.layout.is_fragment_fiction_manager_list);
      sKeys.put("layout/is_fragment_fiction_version_list_0", R.layout.is_fragment_fiction_version_list);
      sKeys.put("layout/is_fragment_home_banner_item_0", R.layout.is_fragment_home_banner_item);
      sKeys.put("layout/is_fragment_home_item_anli_0", R.layout.is_fragment_home_item_anli);
      sKeys.put("layout/is_fragment_home_item_anli_inner_0", R.layout.is_fragment_home_item_anli_inner);
      sKeys.put("layout/is_fragment_home_item_anli_inner_footer_0", R.layout.is_fragment_home_item_anli_inner_footer);
      sKeys.put("layout/is_fragment_home_item_banner_0", R.layout.is_fragment_home_item_banner);
      sKeys.put("layout/is_fragment_home_item_multi_video_0", R.layout.is_fragment_home_item_multi_video);
      sKeys.put("layout/is_fragment_home_item_preview_0", R.layout.is_fragment_home_item_preview);
      sKeys.put("layout/is_fragment_home_item_rank_card_0", R.layout.is_fragment_home_item_rank_card);
      sKeys.put("layout/is_fragment_home_item_recommendation_0", R.layout.is_fragment_home_item_recommendation);
      sKeys.put("layout/is_fragment_home_item_single_title_0", R.layout.is_fragment_home_item_single_title);
      sKeys.put("layout/is_fragment_home_item_single_video_0", R.layout.is_fragment_home_item_single_video);
      sKeys.put("layout/is_fragment_home_new_0", R.layout.is_fragment_home_new);
      sKeys.put("layout/is_fragment_interactive_video_ending_0", R.layout.is_fragment_interactive_video_ending);
      sKeys.put("layout/is_fragment_item_detail_ends_0", R.layout.is_fragment_item_detail_ends);
      sKeys.put("layout/is_fragment_item_detail_roles_0", R.layout.is_fragment_item_detail_roles);
      sKeys.put("layout/is_fragment_item_multi_home_new_0", R.layout.is_fragment_item_multi_home_new);
      sKeys.put("layout/is_fragment_item_multi_inner_horizontal_home_new_0", R.layout.is_fragment_item_multi_inner_horizontal_home_new);
      sKeys.put("layout/is_fragment_item_preview_detail_fiction_0", R.layout.is_fragment_item_preview_detail_fiction);
      sKeys.put("layout/is_fragment_post_double_comment_0", R.layout.is_fragment_post_double_comment);
      sKeys.put("layout/is_fragment_profile_books_0", R.layout.is_fragment_profile_books);
      sKeys.put("layout/is_fragment_search_card_0", R.layout.is_fragment_search_card);
      sKeys.put("layout/is_fragment_search_hot_0", R.layout.is_fragment_search_hot);
      sKeys.put("layout/is_fragment_search_hot_item_0", R.layout.is_fragment_search_hot_item);
      sKeys.put("layout/is_fragment_search_index_0", R.layout.is_fragment_search_index);
      sKeys.put("layout/is_fragment_search_tag_0", R.layout.is_fragment_search_tag);
      sKeys.put("layout/is_fragment_search_tag_item_0", R.layout.is_fragment_search_tag_item);
      sKeys.put("layout/is_fragment_single_feed_0", R.layout.is_fragment_single_feed);
      sKeys.put("layout/is_home_banner_card_item_layout_0", R.layout.is_home_banner_card_item_layout);
      sKeys.put("layout/is_home_card_update_notice_view_0", R.layout.is_home_card_update_notice_view);
      sKeys.put("layout/is_home_footer_layout_0", R.layout.is_home_footer_layout);
      sKeys.put("layout/is_home_fragment_tablayout_item_0", R.layout.is_home_fragment_tablayout_item);
      sKeys.put("layout/is_home_network_error_layout_0", R.layout.is_home_network_error_layout);
      sKeys.put("layout/is_home_rank_card_item_fragment_layout_0", R.layout.is_home_rank_card_item_fragment_layout);
      sKeys.put("layout/is_home_rank_card_list_item_layout_0", R.layout.is_home_rank_card_list_item_layout);
      sKeys.put("layout/is_home_view_video_collet_card_0", R.layout.is_home_view_video_collet_card);
      sKeys.put("layout/is_income_source_0", R.layout.is_income_source);
      sKeys.put("layout/is_interactive_video_toolbar_layer_0", R.layout.is_interactive_video_toolbar_layer);
      sKeys.put("layout/is_item_amway_0", R.layout.is_item_amway);
      sKeys.put("layout/is_item_creation_academy_0", R.layout.is_item_creation_academy);
      sKeys.put("layout/is_item_daily_sign_layout_0", R.layout.is_item_daily_sign_layout);
      sKeys.put("layout/is_item_daily_task_0", R.layout.is_item_daily_task);
      sKeys.put("layout/is_item_detail_qq_group_0", R.layout.is_item_detail_qq_group);
      sKeys.put("layout/is_item_detail_recommend_0", R.layout.is_item_detail_recommend);
      sKeys.put("layout/is_item_dialog_rule_0", R.layout.is_item_dialog_rule);
      sKeys.put("layout/is_item_double_comment_root_0", R.layout.is_item_double_comment_root);
      sKeys.put("layout/is_item_download_fiction_list_0", R.layout.is_item_download_fiction_list);
      sKeys.put("layout/is_item_exchange_desc_content_0", R.layout.is_item_exchange_desc_content);
      sKeys.put("layout/is_item_fiction_manager_0", R.layout.is_item_fiction_manager);
      sKeys.put("layout/is_item_fiction_normal_0", R.layout.is_item_fiction_normal);
      sKeys.put("layout/is_item_fiction_version_0", R.layout.is_item_fiction_version);
      sKeys.put("layout/is_item_follow_header_0", R.layout.is_item_follow_header);
      sKeys.put("layout/is_item_home_video_fiction_list_0", R.layout.is_item_home_video_fiction_list);
      sKeys.put("layout/is_item_income_detail_0", R.layout.is_item_income_detail);
      sKeys.put("layout/is_item_interactive_video_backtrack_nodes_0", R.layout.is_item_interactive_video_backtrack_nodes);
      sKeys.put("layout/is_item_interactive_video_backtrack_vars_0", R.layout.is_item_interactive_video_backtrack_vars);
      sKeys.put("layout/is_item_interactive_video_recommend_0", R.layout.is_item_interactive_video_recommend);
      sKeys.put("layout/is_item_mine_fans_attention_0", R.layout.is_item_mine_fans_attention);
      sKeys.put("layout/is_item_mine_fans_attention_myself_0", R.layout.is_item_mine_fans_attention_myself);
      sKeys.put("layout/is_item_post_detail_0", R.layout.is_item_post_detail);
      sKeys.put("layout/is_item_post_reply_0", R.layout.is_item_post_reply);
      sKeys.put("layout/is_item_profile_book_0", R.layout.is_item_profile_book);
      sKeys.put("layout/is_item_read_history_0", R.layout.is_item_read_history);
      sKeys.put("layout/is_item_update_log_0", R.layout.is_item_update_log);
      sKeys.put("layout/is_item_update_title_0", R.layout.is_item_update_title);
      sKeys.put("layout/is_last_read_float_0", R.layout.is_last_read_float);
      sKeys.put("layout/is_layer_interact_options_0", R.layout.is_layer_interact_options);
      sKeys.put("layout/is_loading_dialog_0", R.layout.is_loading_dialog);
      sKeys.put("layout/is_main_activity_0", R.layout.is_main_activity);
      sKeys.put("layout/is_message_item_comment_0", R.layout.is_message_item_comment);
      sKeys.put("layout/is_message_item_comment_fiction_0", R.layout.is_message_item_comment_fiction);
      sKeys.put("layout/is_message_item_follow_0", R.layout.is_message_item_follow);
      sKeys.put("layout/is_message_item_like_comment_0", R.layout.is_message_item_like_comment);
      sKeys.put("layout/is_message_item_like_danmu_0", R.layout.is_message_item_like_danmu);
      sKeys.put("layout/is_message_item_like_fiction_0", R.layout.is_message_item_like_fiction);
      sKeys.put("layout/is_message_item_system_0", R.layout.is_message_item_system);
      sKeys.put("layout/is_mine_account_safe_layout_0", R.layout.is_mine_account_safe_layout);
      sKeys.put("layout/is_mine_account_setting_layout_0", R.layout.is_mine_account_setting_layout);
      sKeys.put("layout/is_mine_activity_about_layout_0", R.layout.is_mine_activity_about_layout);
      sKeys.put("layout/is_mine_activity_fans_layout_0", R.layout.is_mine_activity_fans_layout);
      sKeys.put("layout/is_mine_fragment_layout_new_0", R.layout.is_mine_fragment_layout_new);
      sKeys.put("layout/is_mine_info_collect_set_0", R.layout.is_mine_info_collect_set);
      sKeys.put("layout/is_mine_privacy_setting_layout_0", R.layout.is_mine_privacy_setting_layout);
      sKeys.put("layout/is_mine_reading_list_item_layout_0", R.layout.is_mine_reading_list_item_layout);
      sKeys.put("layout/is_mine_select_item_layout_0", R.layout.is_mine_select_item_layout);
      sKeys.put("layout/is_network_error_layout_0", R.layout.is_network_error_layout);
      sKeys.put("layout/is_no_follow_layout_0", R.layout.is_no_follow_layout);
      sKeys.put("layout/is_no_login_layout_0", R.layout.is_no_login_layout);
      sKeys.put("layout/is_no_more_data_0", R.layout.is_no_more_data);
      sKeys.put("layout/is_no_post_layout_0", R.layout.is_no_post_layout);
      sKeys.put("layout/is_page_post_publish_0", R.layout.is_page_post_publish);
      sKeys.put("layout/is_plot_node_view_layout_0", R.layout.is_plot_node_view_layout);
      sKeys.put("layout/is_plot_title_bar_layout_0", R.layout.is_plot_title_bar_layout);
      sKeys.put("layout/is_post_detail_fragment_layout_0", R.layout.is_post_detail_fragment_layout);
      sKeys.put("layout/is_profile_edit_text_0", R.layout.is_profile_edit_text);
      sKeys.put("layout/is_profile_post_list_layout_0", R.layout.is_profile_post_list_layout);
      sKeys.put("layout/is_ranking_fragment_layout_0", R.layout.is_ranking_fragment_layout);
      sKeys.put("layout/is_ranking_list_item_layout_0", R.layout.is_ranking_list_item_layout);
      sKeys.put("layout/is_ranking_list_new_activity_0", R.layout.is_ranking_list_new_activity);
      sKeys.put("layout/is_ranking_tag_view_0", R.layout.is_ranking_tag_view);
      sKeys.put("layout/is_refresh_footer_loading_0", R.layout.is_refresh_footer_loading);
      sKeys.put("layout/is_refresh_header_loading_0", R.layout.is_refresh_header_loading);
      sKeys.put("layout/is_search_header_layout_0", R.layout.is_search_header_layout);
      sKeys.put("layout/is_search_key_word_list_item_layout_0", R.layout.is_search_key_word_list_item_layout);
      sKeys.put("layout/is_search_list_item_layout_0", R.layout.is_search_list_item_layout);
      sKeys.put("layout/is_shelf_item_layout_0", R.layout.is_shelf_item_layout);
      sKeys.put("layout/is_single_list_layout_0", R.layout.is_single_list_layout);
      sKeys.put("layout/is_square_fragment_tab_0", R.layout.is_square_fragment_tab);
      sKeys.put("layout/is_title_bar_layout_0", R.layout.is_title_bar_layout);
      sKeys.put("layout/is_toast_exchange_coin_success_0", R.layout.is_toast_exchange_coin_success);
      sKeys.put("layout/is_update_dialog_layout_0", R.layout.is_update_dialog_layout);
      sKeys.put("layout/is_user_profile_num_desc_item_layout_0", R.layout.is_user_profile_num_desc_item_layout);
      sKeys.put("layout/is_video_layer_home_video_collect_0", R.layout.is_video_layer_home_video_collect);
      sKeys.put("layout/is_video_layer_single_video_feed_0", R.layout.is_video_layer_single_video_feed);
      sKeys.put("layout/is_view_engine_guid_tips_0", R.layout.is_view_engine_guid_tips);
      sKeys.put("layout/is_view_interactive_video_backtrack_info_0", R.layout.is_view_interactive_video_backtrack_info);
      sKeys.put("layout/is_view_single_fiction_video_card_0", R.layout.is_view_single_fiction_video_card);
      sKeys.put("layout/is_webview_loading_layout_0", R.layout.is_webview_loading_layout);
      sKeys.put("layout/is_widget_detail_endings_0", R.layout.is_widget_detail_endings);
      // This is the 239th and last entry, so the map and the SparseIntArray cover the same set of
      // layouts. A layout added to one table without the other would be known to only one of
      // getDataBinder and getLayoutId.
      sKeys.put("layout/item_strategy_title_0", R.layout.item_strategy_title);
    }
  }
}
