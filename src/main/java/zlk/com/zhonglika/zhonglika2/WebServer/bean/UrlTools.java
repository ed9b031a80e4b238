/*
 * Static table of constants for the app's web-service calls, namely two endpoint addresses, a
 * namespace, operation-name strings, numeric result and request codes and message texts, plus two
 * link helpers for web pages. sameHost compares the hosts of two addresses, and followLink uses it
 * to keep a tapped same-host link in the WebView or hand any other link to another app with a view
 * intent. No member belongs to an instance, and many fields are not final, so an assignment
 * anywhere changes the value for every later reader.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

public class UrlTools {
    /**
     * Base endpoint used with NAMESPACE; since it is public and not final, reassigning it anywhere
     * redirects every later read.
     */
    public static String URL_https = "https://api.webservice.example/webservice/APP_webservice.asmx";
    /** The contact list of the chat tab comes from the company (ERP) web service. */
    public static String URL_ERP = "https://api.company.example/webservice/erp_webservice.asmx";
    /**
     * The stock default namespace of .NET ASMX services, in keeping with the .asmx endpoints
     * above.
     */
    public static String NAMESPACE = "http://tempuri.org/";

    /**
     * From here on are the operation names: what counts is the string value with its exact
     * spelling and case, not the field name; CHANGEPASSWORD, for one, holds "changPassword".
     */
    public static String USERLOGIN = "UserLogin";//登录
    public static String CHANGEPASSWORD = "changPassword";//修改密码
    public static String ACTIVEURL = "activeUser";//激活用户

    public static String SETPASSWORD = "setpassword";//忘记密码
    public static String ADDTEACHERTRIP = "AddTeacherTrip";//添加/编辑老师活动
    public static String CHECKADDFRIEND = "CheckAddfriend";//检查是否是好友

    public static String DELETETRIPDETAILSS = "DeleteTripdetailss";//删除行程安排
    public static String GET_COMPANY_NAME = "GET_Company_Name";//获取老师对应的机构
    public static String GET_TT_TYPE = "GET_TT_TYPE";//获取老师行程类型
    public static String GET_TEACHER = "GET_Teacher";//获取老师权限
    public static String GETAP_TEACHER_TRIP_NOTICE = "GetAP_TEACHER_TRIP_NOTICE";//获取老师活动通知

    public static String GETTEACHERTRIP = "GetTeacherTrip";//获取老师行程安排列表
    /**
     * Holds a different operation from GETTEACHERTRIP, even though both carry the same trip-list
     * comment.
     */
    public static String GETTEACHERTRIPBYTIME = "GetTeacherTripBytime";//获取老师行程安排列表
    public static String GETTEACHERTRIP_DETAILS = "GetTeacherTrip_details";//根据时间获取老师行程安排详情
    public static String GETTEACHERTRIPDETAILSS = "GetTeacherTripdetailss";//获取老师行程安排详情
    public static String GETTEACHERSTATUS = "GetTeacherstatus";//获取老师状态
    /**
     * Same value as ESETHEADIMAGE further down, so the two fields name one operation; changing one
     * does not change the other.
     */
    public static String RESETHEADIMAGE = "Resetheadimage";//重置用户头像


    public static String GETCITY = "getcity";//获取城市
    public static String GETACTIVITYS = "GetActivitys";//获取最新讲课列表

    public static String GETARTICLELIST = "getarticleList";//获取咨询界面热门资讯与产品消息展示
    public static String GETAPPLYARTICLEBUTTON = "getApplyArticlebutton";//判断是否显示创建发表咨询
    public static String ADDACTION = "AddAction";//动态发表
    public static String GETCREATIONSTORY = "GetCreationStory";//获取创业故事
    public static String GETCOMPANYNEWS = "GetCompanyNews";//新闻
    public static String GETCOMPANYSERVE = "GetCompanyServe";//服务
    public static String GETCOMPANYRECOMMEND = "GetCompanyRecommend";//推荐

    public static String GETMORECOMPANYNEWS = "GetMoreCompanyNews";//新闻
    public static String GETMORECREATIONSTORY = "GetMoreCreationStory";//获取创业故事
    public static String GETMORECOMPANYSERVE = "GetMoreCompanyServe";//服务

    public static String GETTCCOMPANYINDUSTRY = "GetTCCompanyindustry";//公司行业
    public static String GETHOTPROVINCE = "getHotprovince";//Province
    public static String GETPROVINCE = "getprovince";//Province
    public static String GETCOMPANYCIRCLE = "GetCompanyCircle";//公司圈子
    public static String GETTCCOMPANYLISTEDPLANNING = "GetTCCompanyListedPlanning";//公司上市规划
    /**
     * A bare numeric string sitting among the operation names, not an operation name itself.
     */
    public static String RESULT_17 = "17";//新闻
    public static String GETMYUSER = "getMyUser";//筛选-我的联系人
    public static String GETMYCONTACTSLIST = "getMyContactsList";//筛选-展开联系人列表
    public static String GETDATAVERSION = "GetdataVersion";//获取数据库版本号
    public static String GETAPPWEBSERVERVERSION = "getAPPWebServiceVersion";//获取接口版本号

    public static String UPDATATEACHERTRIP = "UpdateTeacherTrip";//更新老师行程
    public static String ACCEPTAPPLYFRIEND = "acceptApplyfriend";//同意好友
    public static String APPLYADDFRIEND = "applyaddfriend";//申请添加好友
    public static String QUITTRIP = "quitTrip";//行程开始后的撤销行程
    public static String GETAPPLYADDFRIENDCOUNT = "GetApplyaddfriendCount";//可添加的好友数量
    public static String GETMYUSERBYCODE = "getMyUserBycode";//模糊搜索添加
    public static String GETCOMPANYADDRESS = "getCompanyAddressList";//公司附近列表
    public static String CHECKCONVERSATION = "CheckConversation";//校验路由
    public static String GETMYCONSUMERADDRESSLIST = "getMyConsumerAddressList";//获取我的人脉消费附近人列表
    public static String UPLOADUSERADDRESSLIST = "UploadUserAddressList";//上传经纬度
    public static String GETUSEROFSUBORDINATE = "getUserOfsubordinate";//获取当前用户所有的下级对象logo
    public static String GETMYSUBORDINATEUSER = "getMysubordinateUser";//获取当前用户指定的下级对象信息

    public static String GETZLDTARTICLE = "getZldtArticle";//获取动态类型文章
    public static String GETCONTENTBYATYID = "GetContentByATYID";//获取文章详情
    public static String ADDCOMMENTS = "AddComments";//动态发表评论
    public static String GETAPPINDEXARTICLE = "getAPPIndexArticle";//根据ART_TYPE_CODE获取栏目文章APP列表
    public static String GETKNOWLEDGEINDEX = "GetknowledgeIndex";//社群-学习
    public static String GETQUESTIONTAGLIST = "GetQuestionTagList";//社群- 问答-问答标签
    public static String GETQUESTIONLIST = "GetQuestionList";//社群- 问答-问题列表
    public static String GETINDEXQUESTIONLIST = "GetIndexQuestionList";//问题列表-问答标签页问题列表
    public static String GETQUESTIONANSWERBYPAGE = "GetQuestionAnswerByPage";//问答列表
    public static String GETQUESTIONKEYWORDLIST = "GetQuestionKeywordList";//搜索问题
    public static String GETQUESTIONDETAIL = "GetQuestionDetail";//问题详情
    public static String GETQAREPLYBYPAGE = "GetQAReplyByPage";//知识问题回复列表
    public static String ADDREPLAY = "AddReplay";//知识问题-添加回复
    public static String ADDQUESTION = "AddQuestion";//添加提问
    public static String ADDANSWER = "AddAnswer";//添加回答
    public static String GETMYACTION = "getMyAction";//根据ATY_USERNAME 获取随约

    /**
     * Same value as ZSYGETHOTWORD below; both fields name the one operation.
     */
    public static String GETHOTWORD = "ZSYGetHotWord";                    //热搜键词
    public static String GETCONTENTBYWORD = "ZSYGetcontentByCode";     //根据搜索关键词ZS_CODE代码获取内容列表
    public static String ADDADVICE = "ZSYAddFeedBack";                    //提交反馈意见
    public static String GETCOLLECTCONTENT = "ZSYGetcontentCollect";     //根据用户ID和ZS_ORG_ID获取收藏列表
    public static String GETCONTENTREADED = "ZSYGetcontentReaded";    //阅读过的内容
    public static String GETCOMMENT = "ZSYGetcontentComment";         // 内容评论
    public static String ADDREADRECORD = "ZSYWriteReadLog";           //增加阅读记录
    public static String GETZLJNOTICE = "getZLJNotice";               //主页公告
    public static String ZSYWRITECOLLECT = "ZSYWriteCollect";         //添加收藏
    public static String ZSYDELETECOLLECT = "ZSYDeleteCollect";       //取消收藏
    public static String ZSYCONTENTISCOLLECT = "ZSYcontentIsCollect"; //判断该内容是否已收藏
    public static String ZSYUPCOMINGCLASSES = "ZSYUpcomingClasses";   //课程预约
    public static String ZSYADDCOMMENT = "ZSYAddComment";             // 增加评论
    public static String GETCAROUSELFIGURE = "GetCarouselFigure";     // 获取 轮播图
    public static String ZSYGETCONTENTTYPE = "ZSYGetcontentType";     // 根据栏目查询
    public static String ZSYADVERTISEMENTINDEX = "ZSYAdvertisementIndex";//广告位置对应相关栏目
    public static String ZSYGETCONTENT = "ZSYGetcontent";             // 根据 内容编号查询
    public static String GETCOMPANYADVERTISEMENT = "getCompanyAdvertisement";//获取公司云课堂所有轮播图
    public static String GETCOMPANYADVERTISEMENTINDEX = "getCompanyAdvertisementIndex";//根据记录条数获取公司云课堂轮播图
    public static String GETRECOMMENDCONTENT = "GetRecommendContent";//关联推荐
    public static String GETFRIENDDETAILS = "getfrienddetails";//好友
    public static String GETNATURE = "GetNature";
    public static String ZSYGETHOTWORD = "ZSYGetHotWord";//搜索

    public static String GETMYDATALIST = "GetMydataList";//我的数据

    /**
     * A copy of RESETHEADIMAGE's value under a second field.
     */
    public static String ESETHEADIMAGE = "Resetheadimage";//上传头像
    public static String GETZLQ_NAVIGATION = "GetZLQ_NAVIGATION";//圈子导航按钮

    public static String GETZLQADVERTISEMENT = "GetZlqadvertisement";//圈子轮播图
    /**
     * Same value as GETZLQ_NAVIGATION above; the two field names differ only in letter case.
     */
    public static String GetZLQ_NAVIGATION = "GetZLQ_NAVIGATION";//圈子导航按钮
    public static String getonlinevideoListByType = "getonlinevideoListByType";//按类别获取课程列表
    public static String GetZlqlineVideo = "GetZlqlineVideo";//圈子获取课程列表
    public static String get_hot_sharch_List = "get_hot_sharch_List";//课程搜索列表
    public static String gethotvideo = "gethotvideo";//获取热搜关键词
    public static String GetOnlineVideoSearchList = "GetOnlineVideoSearchList";//课程搜索
    public static String GETZLQ_ONLINE_VIDEO = "GETZLQ_ONLINE_VIDEO";//导航下的VideList
    public static String GetZLQVsType = "GetZLQVsType";//获取标签或专辑接口
    public static String addZLQContent = "addZLQContent";//发布动态
    public static String GetZLQArticle = "GetZLQArticle";//动态详情
    public static String GetTopicList = "GetTopicList";//动态列表
    public static String GetZLQannouncement = "GetZLQannouncement";//获取动态界面上面两个轮播
    /**
     * The value ends in an extra s that the field name lacks; the value is what identifies the
     * operation.
     */
    public static String GetZlqTagForTopic = "GetZlqTagForTopics";//获取自定义标签与标签
    public static String AddZlqTopic = "AddZlqTopic";//我要写动态发布的接口


//================================================
    /*
    *版本提示控件
    */


//(virson>sv_virson)弹出是否需要更新
//false --自动更新，无需提示用户
    public static boolean UPDATE_VERSON = false;
    public static final int RESULT_CODE_101 = 101;
    public static final int RESULT_CODE_112 = 112;
    public static final int RESULT_CODE_10 = 10;
    //密码错误
    public static final int RESULT_CODE_11 = 11;
    //用户已经激活，无需重新激活
    public static final int RESULT_CODE_22 = 22;
    //不存在当前会员
    public static final int RESULT_CODE_44 = 44;
    //密码不匹配
    public static final int RESULT_CODE_3 = 3;
    //邮箱不匹配
    public static final int RESULT_CODE_4 = 4;
    //密码更新失败
    public static final int RESULT_CODE_6 = 6;
    //已经申请添加，等待对方同意，无需重复申请
    public static final int RESULT_CODE_5 = 5;
    //已经是您的好友，无需重复添加
    public static final int RESULT_CODE_9 = 9;
    //申请添加人是自己本人，无需添加
    public static final int RESULT_CODE_8 = 8;

    /**
     * Message texts for showing to the user. Their number suffixes do not follow the RESULT_CODE_
     * values: the comment over RESULT_CODE_22 matches the text of RESULT_3, for example, so pair a
     * code with its message by meaning.
     */
    public static final String RESULT_0 = "系统异常，网络异常";
    public static final String RESULT_2 = "后台程序异常";
    public static final String RESULT_3 = "用户已经激活，无需重新激活";
    public static final String RESULT_4 = "输入的参数不合法";
    public static final String RESULT_5 = "不存在当前会员";
    public static final String RESULT_6 = "用户名或密码错误";
    public static final String RESULT_7 = "申请添加人是自己本人，无需添加";
    public static final String RESULT_8 = "暂无数据";
    public static final String RESULT_9 = "已经是您的好友，无需重复添加";
    public static final String RESULT_10 = "修改失败";
    public static final String RESULT_11 = "原密码输入错误";
    public static final String RESULT_12 = "已经申请添加，等待对方同意，无需重复申请";
    /**
     * The one message whose number falls outside the 0 to 12 run of the others.
     */
    public static final String RESULT_888 = "表示内部人员使用，不等了环信";


    /**
     * Differs from RESULT_1 below only in the case of one letter, yet it holds a message while
     * RESULT_1 holds the code text "1".
     */
    public static final String RESULTs_1 = "成功（所有成功）";

    //活动CODE
    //什么都没有
    public static final int REQUEST_CODE_102 = 102;
    //报名
    public static final int REQUEST_CODE_103 = 103;
    //查看报名
    public static final int REQUEST_CODE_105 = 105;
    //查看扫码签到
    public static final int REQUEST_CODE_106 = 106;
    //报名管理
    public static final int REQUEST_CODE_107 = 107;
    //课程预约
    public static final int REQUEST_CODE_108 = 108;
    //关联日期
    public static final int REQUEST_CODE_109 = 109;

    //图片选择-国安报名取消
    public static final int REQUEST_CODE_220 = 220;
    //图片选择-国安扫描
    public static final int SUATU_113 = 113;
    //图片选择-国安签到
    public static final int SUATU_114 = 114;
    //图片选择-国安录像
    public static final int SUATU_1113 = 1113;
    /**
     * Not final, unlike the neighbouring codes, so its value of 1 can be changed at run time.
     */
    public static int SelectPicPopupWindow_1 = 1;

    //课程管理--未读消息赋值状态
    public static final int VIDEO_SUATU_1114 = 3;

    /**
     * A short network-error message kept apart from the final RESULT_ texts and, unlike them,
     * reassignable.
     */
    public static String NETWORK_ANOMALY = "网络异常";

    //筛选

    public static String SILVER = "silver";
    //查询全部tab返回结果的0th
    public static String TAB_NUM = "10000";
    //    tab参数10001->我的联系人参数
    public static String TAB_NUM_10001 = "10001";
    //    tab参数10002->附近的人
    public static String TAB_NUM_10002 = "10002";
    /**
     * Holds 109, the same value as REQUEST_CODE_109, and NUMBER_2 holds 9, the same as
     * RESULT_CODE_9; a check on the value alone cannot tell these pairs apart.
     */
    public static final int NUMBER_1 = 109;
    public static final int NUMBER_2 = 9;
    /**
     * Result codes kept as strings, so a check compares text: "1".equals(x) is true for "1" but
     * not for "01" or " 1".
     */
    public static String RESULT_1 = "1";
    public static String RESULT2 = "2";
    public static String RESULT8 = "8";
    public static String RESULT10 = "10";

    /** Whether two addresses name the same host (case aside); false when either is missing. */
    public static boolean sameHost(String url, String other) {
        // A missing address counts as a non-match up front rather than being handed to Uri.parse.
        if (url == null || other == null) {
            return false;
        }
        // Only the host is compared, so scheme, port, path and query are ignored: an http page and
        // an https link on one host match. An address with no host part, such as a bare path,
        // gives null here.
        String host = Uri.parse(url).getHost();
        // Checking host first keeps a hostless page from being dereferenced; if only the second
        // address lacks a host, equalsIgnoreCase(null) returns false.
        return host != null && host.equalsIgnoreCase(Uri.parse(other).getHost());
    }

    /**
     * A link tapped in a page: one on the page's own host loads in the web view, any other goes to
     * an app that opens it. Always handled, so the web view never loads a foreign link itself.
     */
    public static boolean followLink(Activity activity, WebView view, String page, String link) {
        // The decision rests on the page argument the caller passes, not on what the web view
        // currently shows.
        if (sameHost(page, link)) {
            // Loading through the same view keeps same-host navigation inside the app's page.
            view.loadUrl(link);
        } else {
            try {
                // ACTION_VIEW lets the system pick a handler, such as a browser, for the link's
                // scheme.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                // With no app to handle it, the link is only logged; the web view loads nothing
                // and the user sees no message.
                Log.w("UrlTools", "no app opens " + link, e);
            }
        }
        // This returns true even after a failed launch, so a caller cannot learn from it whether
        // the link opened.
        return true;
    }
}
