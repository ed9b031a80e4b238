// Part of the web-service stand-in (a local replacement of the app's SOAP service for tests):
// the method table, kept apart from the kinds in Engine so that both stay readable.
package stub.webservice;

import java.util.HashMap;
import java.util.Map;

import stub.webservice.Engine.Op;

/** Method name -> operation kind over a table, with its parameters, options and checks. */
final class Methods {

    // method name -> kind, table, parameters ("param:FIELD" when the parameter names a field,
    // see Op), options of the kind (opt) and, for insert, checks of the new row (need)
    static final Map<String, Op> METHODS = new HashMap<>();

    private Methods() {
    }

    static {
        // the account: log in by phone and password (MG_CONTENT "<type>$<TR_UNION_ID>", code
        // "888" for internal staff, staff=1), activate an inactive member (active 0 -> 1), the
        // member's own data after login, a new head image (Base64 PNG, kept as a made-up address)
        // and feedback; codes of UrlTools: 11 wrong password, 22 already active, 44 no such member
        METHODS.put("UserLogin", new Op("check", "users", "phone:TR_PHONE", "password")
                .opt("fail", "44").opt("none", "不存在当前会员")
                .opt("checks", "password=@password>11:用户名或密码错误;active=1>0:该账号尚未激活，请先激活")
                .opt("codes", "staff=1>888").opt("ok", "{type}${TR_UNION_ID}").opt("msgKey", "MG_CONTENT"));
        METHODS.put("activeUser", new Op("check", "users", "phone:TR_PHONE")
                .opt("fail", "44").opt("none", "不存在当前会员")
                .opt("checks", "active=0>22:用户已经激活，无需重新激活").opt("set", "active=1")
                .opt("ok", "激活成功，初始密码已发送至{TR_PHONE}").opt("msgKey", "MG_CONTENT"));
        METHODS.put("GetMydataList", new Op("list", "users", "UNION_ID:TR_UNION_ID")
                .opt("count", "countcompany=memberCompanies.UNION_ID:TR_UNION_ID;"
                        + "countuser=users.TR_COMPANY_ID:TR_COMPANY_ID")
                .opt("show", "TR_NAME,TR_UNION_ID,TR_COMPANY_ID,TR_HEADIMGURL,TC_COMPANY_NAME,"
                        + "countcompany,countuser")
                .opt("none", "不存在当前会员"));
        METHODS.put("Resetheadimage", new Op("check", "users", "UNION_ID:TR_UNION_ID", "headimage")
                .opt("none", "用户不存在，请先登录").opt("checks", "@headimage>0:上传失败，请选择图片")
                .opt("set", "TR_HEADIMGURL=http://127.0.0.1/img/head{TR_UNION_ID}-{#}.png")
                .opt("ok", "{TR_HEADIMGURL}"));
        METHODS.put("ZSYAddFeedBack", new Op("insert", "feedback", "UnionID:UNION_ID", "Word:FB_CONTENT")
                .need("UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null)
                .need("FB_CONTENT", null, "请输入您的意见", null)
                .opt("id", "FB_ID").opt("now", "FB_TIME").opt("ok", "提交成功，感谢您的反馈"));
        METHODS.put("changPassword", new Op("newPassword", "users", "phone:TR_PHONE"));
        METHODS.put("setpassword", new Op("changePassword", "users",
                "UNION_ID:TR_UNION_ID", "Oldpassword:password", "Newpassword:password"));

        // knowledge module (ZSY): contents, their column tree and the per-user relations
        METHODS.put("ZSYAdvertisementIndex", new Op("list", "ads"));
        METHODS.put("ZSYUpcomingClasses", new Op("list", "classes"));
        METHODS.put("ZSYGetHotWord", new Op("list", "hotWords"));
        METHODS.put("ZSYGetcontentType", new Op("list", "contentTypes", "parentID:CT_PARENT_ID")
                .opt("where", "CT_Active=1"));
        METHODS.put("ZSYGetcontent", new Op("list", "contents",
                "isHot:ZC_Is_hot?", "CT_ID:ZC_CT_ID?", "rowNum", "num").opt("paging", "offset"));
        METHODS.put("ZSYGetcontentByCode", new Op("list", "contents",
                "Code:ZC_Title~", "rowNum", "num").opt("paging", "page"));
        METHODS.put("ZSYGetcontentCollect", new Op("list", "collections",
                "UNION_ID:UNION_ID", "rowNum", "num").opt("paging", "page").opt("join", "contents.ZC_ID"));
        METHODS.put("ZSYGetcontentReaded", new Op("list", "readLog",
                "UNION_ID:UNION_ID", "rowNum", "num").opt("paging", "page").opt("join", "contents.ZC_ID"));
        METHODS.put("ZSYGetcontentComment", new Op("list", "comments",
                "UNION_ID:UNION_ID", "rowNum", "num").opt("paging", "page").opt("join", "contents.ZC_ID"));
        METHODS.put("ZSYcontentIsCollect", new Op("exists", "collections", "UNION_ID:UNION_ID", "ZC_ID:ZC_ID"));
        METHODS.put("ZSYWriteCollect", new Op("insert", "collections", "UNION_ID:UNION_ID", "ZC_ID:ZC_ID")
                .need("UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null)
                .need("ZC_ID", "contents.ZC_ID", "内容不存在", null)
                .opt("unique", "").opt("ok", "收藏成功"));
        METHODS.put("ZSYDeleteCollect", new Op("delete", "collections", "UNION_ID:UNION_ID", "ZC_ID:ZC_ID")
                .opt("ok", "已取消收藏").opt("none", "取消失败，未收藏该内容"));
        METHODS.put("ZSYWriteReadLog", new Op("insert", "readLog", "UNION_ID:UNION_ID", "ZC_ID:ZC_ID")
                .need("UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null)
                .need("ZC_ID", "contents.ZC_ID", "内容不存在", "ZC_Read_Num")
                .opt("unique", "").opt("ok", "添加阅读记录成功"));
        METHODS.put("ZSYAddComment", new Op("insert", "comments",
                "Word:ZT_CONTENT", "UnionID:UNION_ID", "ZC_ID:ZC_ID", "ParentID:ZT_PARENT_ID")
                .need("UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null)
                .need("ZC_ID", "contents.ZC_ID", "内容不存在", "ZC_discuss_Num")
                .need("ZT_CONTENT", null, "请输入评论内容", null)
                .opt("id", "ZT_ID").opt("ok", "评论成功"));

        // questions and answers (咖友会): questions by type, their images, tags and keywords,
        // answers with images, replies to answers; writers' TR_* fields copied from users
        String[] writer = {"TR_NAME", "TR_HEADIMGURL", "TR_COMPANY_ID", "TC_COMPANY_NAME"};
        String[] answerer = {"TR_NAME", "TR_HEADIMGURL", "TR_COMPANY_ID", "TC_COMPANY_NAME",
                "TR_NAME>ATR_NAME", "TR_HEADIMGURL>ATR_HEADIMGURL"};
        METHODS.put("GetQuestionTagList", new Op("list", "questionTags"));
        METHODS.put("GetQuestionKeywordList", new Op("list", "questionKeywords",
                "QuestionTypeID:QKW_QTID?"));
        METHODS.put("GetQuestionList", new Op("list", "questions",
                "typeID:Q_QTID?", "title:Q_TITLE|Q_CONTENT~", "PageNum", "PageSize")
                .opt("paging", "page1").opt("rowKey", "rownum")
                .opt("nest", "AnswerList=answers.QA_Q_ID:Q_ID:RowNo"));
        METHODS.put("GetQuestionDetail", new Op("detail", "questions", "QuestionID:Q_ID")
                .opt("nest", "ImgList=questionImages.QM_Q_ID:Q_ID")
                .opt("names", "Q_TAGS=questionTags.TG_ID.TG_NAME"));
        METHODS.put("GetQuestionAnswerByPage", new Op("list", "answers",
                "QuestionID:QA_Q_ID", "PageNum", "PageSize")
                .opt("paging", "page1").opt("rowKey", "rownum")
                .opt("nest", "ImgList=answerImages.QAM_QA_ID:QA_ID"));
        METHODS.put("GetQAReplyByPage", new Op("list", "replies",
                "QuestionAnswerID:QA_ID", "PageNum", "PageSize")
                .opt("paging", "page1").opt("rowKey", "rownum"));
        METHODS.put("AddQuestion", new Op("insert", "questions", "title:Q_TITLE", "Content:Q_CONTENT",
                "userID:TR_UNION_ID", "IsPublic:Q_ISPUBLIC", "TagList:Q_TAGS", "typeID:Q_QTID")
                .need("TR_UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null, writer)
                .need("Q_QTID", "questionTypes.QT_ID", "请选择问题分类", null, "QT_NAME")
                .need("Q_TITLE", null, "请输入问题", null)
                .opt("id", "Q_ID").opt("set", "Q_REPLYNUM=0").opt("now", "dates")
                .opt("images", "ImgUrlList=questionImages:QM_ID,QM_Q_ID,QM_IMGURL")
                .opt("ok", "发布成功"));
        METHODS.put("AddAnswer", new Op("insert", "answers", "QID:QA_Q_ID", "Content:QA_CONTENT",
                "userID:TR_UNION_ID", "IsPublic:QA_ISPUBLIC")
                .need("TR_UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null, answerer)
                .need("QA_Q_ID", "questions.Q_ID", "问题不存在", "Q_REPLYNUM")
                .need("QA_CONTENT", null, "请输入回答内容", null)
                .opt("id", "QA_ID").opt("set", "QA_REPLYNUM=0").opt("now", "dates,QA_CREATEDATE")
                .opt("images", "ImgUrlList=answerImages:QAM_ID,QAM_QA_ID,QAM_IMGURL")
                .opt("ok", "提交成功"));
        METHODS.put("AddReplay", new Op("insert", "replies", "QA_ID:QA_ID", "Content:QAR_CONTENT",
                "userID:TR_UNION_ID", "IsPublic:QA_ISPUBLIC")
                .need("TR_UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null, writer)
                .need("QA_ID", "answers.QA_ID", "回答不存在", "QA_REPLYNUM")
                .need("QAR_CONTENT", null, "请输入评论内容", null)
                .opt("id", "QAR_ID").opt("now", "dates").opt("ok", "添加成功"));

        // friends: a member's profile with the relation to the viewer, friend requests (UC_STATUS
        // 0 waiting, 2 accepted; UC_COMPANY = the applicant's company) and the contact lists;
        // refusals with the codes and texts of UrlTools: 44 no such member, 8 oneself, 9 already
        // friends, 5 a request waiting (either way round)
        String link = "friendRequests:UC_APPLY_TU_ID,UC_ACCEPT_TU_ID,UC_STATUS";
        String refusals = "missing=44:不存在当前会员;self=8:申请添加人是自己本人，无需添加;"
                + "friends=9:已经是您的好友，无需重复添加;"
                + "waiting=5:已经申请添加，等待对方同意，无需重复申请";
        METHODS.put("getfrienddetails", new Op("profile", "users",
                "UT_UNION_ID", "UC_APPLY_TU_ID:TR_UNION_ID")
                .opt("show", "TR_UNION_ID,TR_NAME,TR_SEX,TR_HEADIMGURL,TC_COMPANY_NAME,YS_DESC,"
                        + "TR_COMPANY_ID>TC_ID")
                .opt("link", link).opt("none", "不存在当前会员").opt("msgKey", "content"));
        // the member with the phone phoneNum, for a request from TR_UNION_ID: "1" with the
        // member's TR_UNION_ID when a request can be sent, else a refusal
        METHODS.put("CheckAddfriend", new Op("relation", "users", "TR_UNION_ID", "phoneNum")
                .opt("find", "users.TR_PHONE>TR_UNION_ID").opt("link", link).opt("answers", refusals)
                .opt("show", "TR_UNION_ID,TR_NAME,TR_HEADIMGURL,TC_COMPANY_NAME")
                .opt("ok", "可以添加为好友").opt("msgKey", "content"));
        METHODS.put("applyaddfriend", new Op("relation", "friendRequests",
                "UC_APPLY_TU_ID:UC_APPLY_TU_ID", "UC_ACCEPT_TU_ID:UC_ACCEPT_TU_ID")
                .opt("link", link).opt("answers", refusals).opt("then", "insert")
                .need("UC_APPLY_TU_ID", "users.TR_UNION_ID", "不存在当前会员", null,
                        "TC_COMPANY_NAME>UC_COMPANY")
                .need("UC_ACCEPT_TU_ID", "users.TR_UNION_ID", "不存在当前会员", null)
                .opt("set", "UC_STATUS=0").opt("fail", "44").opt("ok", "好友申请已发送，等待对方同意")
                .opt("msgKey", "CONTENT,content"));
        // UC_ACCEPT_TU_ID accepts the request that UC_APPLY_TU_ID sent them
        METHODS.put("acceptApplyfriend", new Op("update", "friendRequests",
                "UC_APPLY_TU_ID:UC_APPLY_TU_ID", "UC_ACCEPT_TU_ID:UC_ACCEPT_TU_ID")
                .opt("by", "UC_APPLY_TU_ID,UC_ACCEPT_TU_ID").opt("set", "UC_STATUS=2")
                .opt("ok", "已同意好友申请").opt("none", "该好友申请不存在").opt("msgKey", "content"));
        // UT_UNION_ID's contacts by UC_STATUS: 0 the requests waiting for them (UC_APPLY_TU_ID the
        // applicant), 2 their friends, whoever asked (UC_APPLY_TU_ID the friend, UC_COMPANY the
        // friend's company); each with the other's TR_NAME and TR_HEADIMGURL
        String contact = "users.TR_UNION_ID:UC_APPLY_TU_ID=TR_NAME,TR_HEADIMGURL";
        METHODS.put("getMyContactsList", new Op("switch", "friendRequests", "UC_STATUS")
                .opt("cases", "0=_friendRequestsToMe;2=_myFriends").opt("none", "暂无数据")
                .opt("msgKey", "content"));
        METHODS.put("_friendRequestsToMe", new Op("list", "friendRequests",
                "UT_UNION_ID:UC_ACCEPT_TU_ID").opt("where", "UC_STATUS=0").opt("join", contact)
                .opt("none", "暂无新的好友申请").opt("msgKey", "content"));
        METHODS.put("_myFriends", new Op("list", "friendRequests",
                "UT_UNION_ID:UC_APPLY_TU_ID|UC_ACCEPT_TU_ID").opt("where", "UC_STATUS=2")
                .opt("side", "UT_UNION_ID:UC_APPLY_TU_ID,UC_ACCEPT_TU_ID")
                .opt("join", contact + ",TC_COMPANY_NAME>UC_COMPANY")
                .opt("none", "暂无好友").opt("msgKey", "content"));
        // whether MyUnionID may chat with FriendUnionID (type 1 from the company directory, 2 from
        // the customer book): "1" for friends, "17" otherwise (the screens then offer a request)
        METHODS.put("CheckConversation", new Op("relation", "users", "MyUnionID", "FriendUnionID")
                .opt("link", link).opt("answers", "missing=44:不存在当前会员;"
                        + "self=8:不能和自己发起会话;friends=1:已是好友，正在打开会话;"
                        + "waiting=17:请先添加好友关系;none=17:请先添加好友关系")
                .opt("msgKey", "content"));

        // contact books: the company directory (departments of company 201 with their staff, by
        // UR_DEPARTMENT_ID; the screen sends nothing) and a member's customers (consumerContacts:
        // UNION_ID the owner, TR_UNION_ID the customer, a member too)
        METHODS.put("getCompanyAddressList", new Op("list", "departments")
                .opt("nest", "user=users.UR_DEPARTMENT_ID:DP_ID=UR_NAME,TR_HEADIMGURL,TR_PHONE,"
                        + "TR_UNION_ID,UR_DEPARTMENT_ID,UR_USER_ID"));
        METHODS.put("getMyConsumerAddressList", new Op("list", "consumerContacts", "UNION_ID:UNION_ID")
                .opt("join", "users.TR_UNION_ID=TR_NAME,TR_HEADIMGURL,TR_PHONE,TC_COMPANY_NAME")
                .opt("show", "CC_ID,TR_UNION_ID,TR_NAME,TR_HEADIMGURL,TR_PHONE,TC_COMPANY_NAME")
                .opt("none", "暂无匹配人员").opt("msgKey", "content"));

        // members: the companies a member looks after (memberCompanies: UNION_ID the member, type
        // the role: 1 正式会员, 2 体验会员, 3 意向客户), each with its boss (UR_NAME) and its staff
        // (users of the company) nested as "user"; by role, by a search of the company or boss
        // name, and those of a subordinate; subordinates: UR_TR_UNION_ID under a leader's role
        // UR_TYPE (the screen sends a role that the app never stores: then all of them)
        String memberCompany = "companies.TC_ID=TC_COMPANY_NAME,TC_HEAD_IMAGE,TR_NAME>UR_NAME";
        String staff = "user=users.TR_COMPANY_ID:TC_ID=TR_NAME,TR_COMPANY_ID,TR_HEADIMGURL,"
                + "TR_PHONE,TR_UNION_ID,TR_POSITION";
        METHODS.put("getMyUser", new Op("list", "memberCompanies",
                "UNION_ID:UNION_ID", "type:type?", "rowNum", "num").opt("paging", "offset")
                .opt("join", memberCompany).opt("nest", staff)
                .opt("none", "暂无数据").opt("msgKey", "content"));
        METHODS.put("getMyUserBycode", new Op("list", "memberCompanies",
                "UNION_ID:UNION_ID", "type:type?", "code:TC_COMPANY_NAME|UR_NAME~", "rowNum", "num")
                .opt("paging", "offset").opt("join", memberCompany).opt("joined", "code")
                .opt("nest", staff).opt("none", "暂无匹配的会员").opt("msgKey", "content"));
        METHODS.put("getMysubordinateUser", new Op("list", "memberCompanies",
                "UNION_ID:UNION_ID", "rowNum", "num").opt("paging", "offset")
                .opt("join", memberCompany).opt("nest", staff)
                .opt("none", "暂无数据").opt("msgKey", "content"));
        METHODS.put("getUserOfsubordinate", new Op("list", "subordinates", "UrType:UR_TYPE?")
                .opt("join", "users.TR_UNION_ID:UR_TR_UNION_ID=UR_NAME")
                .opt("show", "UR_NAME,UR_TR_UNION_ID,UR_TYPE")
                .opt("none", "暂无下属").opt("msgKey", "content"));

        // my actions (getMyAction, type 2062 applications = actType 1, 2061 favourites = actType
        // 2), newest first, each with its object by ObjectType: APP_ativity an event (NT_ID its
        // kind, NT_Name and NT_PARENT_NT_ID from natures), APP_article a company news article
        // (opened by NAC_ID; NT_Name ""), APP_company a company
        METHODS.put("getMyAction", new Op("list", "actions", "UnionID:UNION_ID", "type:actType")
                .opt("via", "type=actionTypes.AT_CODE>actType")
                .opt("join", "?[ObjectType=APP_ativity]activities.ATY_ID:ObjectID="
                        + "ATY_TITLE>NAC_TITLE,ATY_COVER_IMAGE>img,ATY_NT_ID>NT_ID;"
                        + "?[ObjectType=APP_article]companyNews.NAC_ID:ObjectID="
                        + "NAC_TITLE,NAC_COVER_IMAGE>img;"
                        + "?[ObjectType=APP_company]companies.TC_ID:ObjectID="
                        + "TC_COMPANY_NAME>NAC_TITLE,TC_HEAD_IMAGE>img;"
                        + "?natures.NT_ID=NT_NAME>NT_Name,NT_PARENT_NT_ID")
                .opt("order", "-Time")
                .opt("show", "ID,Time,ObjectID>OBJECTID,ObjectType>OBJECT_TYPE,NAC_TITLE,img,NT_ID,"
                        + "NT_Name,NT_PARENT_NT_ID"));

        // the app version check: the row of the sent OS, APPName and version says whether to
        // update (AWV_IS_Forced_Update "False": no) and from where; an unknown version: "8" with
        // the message also in the status row, where the screens read it
        METHODS.put("getAPPWebServiceVersion", new Op("list", "appVersions",
                "OS:OS", "APPName:APPName", "version:version")
                .opt("none", "未找到该版本的信息").opt("msgKey", "content").opt("statusMsg", "content"));
    }

    // company circle (企业圈): companies with their circle fields (TC_CIRCLE: the circle modules
    // a company shows in, 1 同行业 2 同区域 3 资本圈 6 行业冠军 7 全部 8 上下游; TC_TI_ID industry,
    // TC_LP_ID listing plan, TC_REGION "省 市"), their ads, services, creation stories, news
    // and recommendations; provinces (hot=1: hot areas) and the industry / listing-plan pickers
    static {
        String company = "companies.TC_ID";
        String newsComments = "commentCount=articleComments.ATY_ID:NAC_ID";
        METHODS.put("getCompanyAdvertisement", new Op("list", "companyAds", "type:CA_TYPE"));
        METHODS.put("GetCompanyServe", new Op("list", "companyServices")
                .opt("where", "NA_INDEX=1").opt("join", company + ":NA_TC_ID=WC_Name,WC_Logo"));
        METHODS.put("GetMoreCompanyServe", new Op("list", "companyServices",
                "rowNum", "num", "Area:NA_AREA_ID?", "Type:NA_TI_ID?").opt("paging", "offset")
                .opt("join", company + ":NA_TC_ID=WC_Name,WC_Logo"));
        METHODS.put("GetCreationStory", new Op("list", "creationStories")
                .opt("where", "CS_INDEX=1").opt("join", company + "=TC_COMPANY_NAME"));
        METHODS.put("GetMoreCreationStory", new Op("list", "creationStories", "rowNum", "num")
                .opt("paging", "offset").opt("join", company + "=TC_COMPANY_NAME"));
        METHODS.put("GetCompanyNews", new Op("list", "companyNews").opt("where", "NAC_INDEX=1")
                .opt("join", company + ":NAC_TC_ID=WC_Name").opt("count", newsComments));
        METHODS.put("GetMoreCompanyNews", new Op("list", "companyNews", "rowNum", "num")
                .opt("paging", "offset").opt("join", company + ":NAC_TC_ID=WC_Name")
                .opt("count", newsComments));
        METHODS.put("GetCompanyRecommend", new Op("list", "companies", "rowNum", "num")
                .opt("where", "TC_RECOMMEND=1").opt("paging", "offset"));
        METHODS.put("GetCompanyCircle", new Op("list", "companies", "rowNum", "num",
                "Type:TC_CIRCLE*?", "industry:TC_TI_ID?", "planing:TC_LP_ID?", "area:TC_REGION~?")
                .opt("paging", "offset"));
        METHODS.put("GetTCCompanyindustry", new Op("list", "industries"));
        METHODS.put("GetTCCompanyListedPlanning", new Op("list", "listingPlans"));
        METHODS.put("getprovince", new Op("list", "provinces").opt("show", "ID,name"));
        METHODS.put("getHotprovince", new Op("list", "provinces").opt("where", "hot=1")
                .opt("show", "ID,name"));

        // events (活动, ATY_NT_ID 10 私董会 11 新生代 16 考察报告) with the viewer's state from the
        // user actions (actType 1 apply, 2 favourite), their articles (AC_STATUS 0 article,
        // 1 video) and the comments on articles and company news (ATY_ID = AC_ID or NAC_ID)
        String applied = "actions.ObjectID:ATY_ID:actType=1";
        METHODS.put("GetActivitys", new Op("list", "activities", "NT_ID:ATY_NT_ID?")
                .opt("count", "shenqingzongshu=" + applied
                        + ";checkshenqing=" + applied + "&UNION_ID=@UNION_ID"
                        + ";checkshoucang=actions.ObjectID:ATY_ID:actType=2&UNION_ID=@UNION_ID"));
        METHODS.put("AddAction", new Op("insert", "actions", "ObjectID:ObjectID",
                "ObjectType:ObjectType", "actType:actType", "UNION_ID:UNION_ID")
                .need("UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null)
                .need("ObjectID", "activities.ATY_ID", "活动不存在", null)
                .need("actType", null, "请选择操作", null)
                .opt("unique", "").opt("id", "ID").opt("now", "Time").opt("ok", "操作成功"));
        METHODS.put("getarticleList", new Op("list", "articles",
                "AC_ATY_ID:AC_ATY_ID", "AC_STATUS:AC_STATUS")
                .opt("count", "commentCount=articleComments.ATY_ID:AC_ID"));
        // the apply button of an article: 2 applied to its event, 3 the event's sign-up is over,
        // 1 can apply
        METHODS.put("getApplyArticlebutton", new Op("state", "articles", "AC_ID:AC_ID")
                .opt("join", "activities.ATY_ID:AC_ATY_ID")
                .opt("count", "applied=" + applied + "&UNION_ID=@UNION_ID")
                .opt("states", "2=applied>0;3=ATY_SIGN_END_DATE<now;1"));
        METHODS.put("AddComments", new Op("insert", "articleComments",
                "ATY_ID:ATY_ID", "UNION_ID:UNION_ID", "Comments:CM_CONTENT")
                .need("UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null)
                .need("ATY_ID", "articles.AC_ID|companyNews.NAC_ID", "内容不存在", null)
                .need("CM_CONTENT", null, "请输入评论内容", null)
                .opt("id", "CM_ID").opt("now", "CM_TIME").opt("fail", "10").opt("ok", "评论成功"));
    }

    // teachers' trips (行程): teachers are the users with UR_IS_TEACHER=1; trips name teachers
    // by UR_USER_ID (owner TT_USER_ID, companions TT_TOGERHER_USER_ID "3001,3004") while screens
    // send a user's TR_UNION_ID as UNION_ID ("via" turns it into the UR_USER_ID); a trip counts
    // for a teacher who owns it or goes along; dates are kept as "yyyy-MM-dd HH:mm"; lists give
    // TT_TYPE as the type's name (YS_DESC, the screens show it), the detail as its code; every
    // write logs a notice (TI_TYPE add, update, delete, quit)
    static {
        String teacher = "TT_USER_ID|TT_TOGERHER_USER_ID*";
        String unionId = "UNION_ID=users.TR_UNION_ID>UR_USER_ID";
        String type = "tripTypes.YS_CODE:TT_TYPE=YS_CODE,YS_DESC,YS_REMARK,YS_DESC>TT_TYPE";
        String owner = "users.UR_USER_ID:TT_USER_ID";
        String city = "cities.ID:TT_CITY=name";
        String[] trip = {"TT_TRAINEE_COMPANY_ID:TT_TRAINEE_COMPANY_ID", "UNION_ID:TT_USER_ID",
                "TT_TYPE:TT_TYPE", "TT_TITLE:TT_TITLE", "TT_PROVINCE:TT_PROVINCE", "TT_CITY:TT_CITY",
                "TT_DATE_TYPE:TT_DATE_TYPE", "begintime:TT_BEGIN_DATE", "endTime:TT_END_DATE",
                "TT_TOGERHER_USER_ID:TT_TOGERHER_USER_ID", "TT_SUMMARY:TT_SUMMARY",
                "TT_TRAFFIC_TOOLS:TT_TRAFFIC_TOOLS", "TT_FLIGHT_NO:TT_FLIGHT_NO",
                "TT_TAKE_PLACE:TT_TAKE_PLACE", "TT_DEPARTURE_TIME:TT_DEPARTURE_TIME",
                "TT_ARRIVAL_TIME:TT_ARRIVAL_TIME", "TT_LINKMAN:TT_LINKMAN", "TT_TELEPHONE:TT_TELEPHONE"};
        String[] update = new String[trip.length + 1];
        update[0] = "TT_ID:TT_ID";
        System.arraycopy(trip, 0, update, 1, trip.length);
        // a typed company (not a TC_ID) is kept as TT_CUSTOM_COMPANYNAME, TT_COMPANY_TYPE 1/2
        String company = "TT_TRAINEE_COMPANY_ID=companies.TC_ID.TC_COMPANY_NAME"
                + ">TC_COMPANY_NAME,TT_CUSTOM_COMPANYNAME,TT_COMPANY_TYPE";
        String notice = "tripNotices:TI_ID:TT_ID>TI_TT_ID,TT_TYPE>TI_TT_TYPE,"
                + "TT_BEGIN_DATE>TI_TT_BEGIN_DATE,TT_END_DATE>TI_TT_END_DATE,TT_TITLE>TI_TT_TITLE,"
                + "TT_USER_ID>TI_USER_ID,TT_PROVINCE>TI_PROVINCE,TT_CITY>TI_CITY,"
                + "TT_TOGERHER_USER_ID>TI_TT_TOGERHER_USER_ID,TI_Time=@now,TI_TYPE=";

        METHODS.put("GET_Teacher", new Op("list", "users").opt("where", "UR_IS_TEACHER=1")
                .opt("show", "UR_NAME,UR_USER_ID,TR_UNION_ID,TR_HEADIMGURL"));
        METHODS.put("GET_TT_TYPE", new Op("list", "tripTypes"));
        METHODS.put("getcity", new Op("list", "cities"));
        METHODS.put("GET_Company_Name", new Op("list", "companies", "companyName:TC_COMPANY_NAME~")
                .opt("show", "TC_ID,TC_COMPANY_NAME").opt("none", "暂无相关内容").opt("msgKey", "content"));

        // a teacher's trips (calendar marks), by time (month 1 / week 2 / day 0 of "time", for
        // the comma-separated userID, all=1: every teacher), on one day, one trip by id
        METHODS.put("GetTeacherTrip", new Op("list", "trips", "UNION_ID:" + teacher)
                .opt("via", unionId).opt("join", type).opt("order", "TT_BEGIN_DATE")
                .opt("none", "暂无行程").opt("msgKey", "content"));
        METHODS.put("GetTeacherTripBytime", new Op("list", "trips", "userID:" + teacher)
                .opt("all", "all=1>userID").opt("period", "time,type:TT_BEGIN_DATE,TT_END_DATE")
                .opt("join", type + ";" + owner + "=UR_NAME,TR_HEADIMGURL>headimage;" + city)
                .opt("order", "TT_BEGIN_DATE").opt("none", "该时间段暂无行程").opt("msgKey", "content"));
        METHODS.put("GetTeacherTrip_details", new Op("list", "trips", "UNION_ID:" + teacher, "time")
                .opt("via", unionId).opt("period", "time:TT_BEGIN_DATE,TT_END_DATE")
                .opt("join", type + ";" + owner + "=UR_NAME,TR_HEADIMGURL>Myheadimages;" + city)
                .opt("collect", "headimages=TT_TOGERHER_USER_ID>users.UR_USER_ID.TR_HEADIMGURL")
                .opt("order", "TT_BEGIN_DATE").opt("none", "当天暂无行程").opt("msgKey", "content"));
        METHODS.put("GetTeacherTripdetailss", new Op("list", "trips", "TT_ID:TT_ID")
                .opt("join", "tripTypes.YS_CODE:TT_TYPE=YS_REMARK,YS_DESC")
                .opt("none", "行程不存在").opt("msgKey", "content"));
        // each teacher on the day "time" (yyyy/MM/dd): the first trip's id and type name, or 闲
        METHODS.put("_teacherTripOnDay", new Op("list", "trips", "UR_USER_ID:" + teacher, "time")
                .opt("period", "time:TT_BEGIN_DATE,TT_END_DATE").opt("join", type)
                .opt("order", "TT_BEGIN_DATE"));
        METHODS.put("GetTeacherstatus", new Op("list", "users", "time").opt("where", "UR_IS_TEACHER=1")
                .opt("sub", "_teacherTripOnDay=TT_ID,YS_DESC>descs").opt("subNone", "TT_ID=,descs=闲")
                .opt("show", "UR_NAME,UR_USER_ID,TR_HEADIMGURL>headimages,TT_ID,descs"));
        // the notices of trips in the month of "time", for the comma-separated userID (all=1:
        // everyone) and type code TI_TT_TYPE ("00": all), newest first
        METHODS.put("GetAP_TEACHER_TRIP_NOTICE", new Op("list", "tripNotices",
                "userID:TI_USER_ID*", "TI_TT_TYPE:TI_TT_TYPE?")
                .opt("all", "all=1>userID").opt("period", "time,type:TI_TT_BEGIN_DATE,TI_TT_END_DATE")
                .opt("join", "tripTypes.YS_CODE:TI_TT_TYPE=YS_REMARK,YS_DESC>TI_TT_TYPE;"
                        + "users.UR_USER_ID:TI_USER_ID=UR_NAME,TR_HEADIMGURL>headimage,"
                        + "TR_UNION_ID>UR_TR_UNION_ID;provinces.ID:TI_PROVINCE=name>TI_PROVINCE;"
                        + "cities.ID:TI_CITY=name>TI_CITY")
                .opt("order", "-TI_Time").opt("none", "暂无通知").opt("msgKey", "content"));

        // writes: add and update (by the owner; blank values keep the stored ones), delete by id,
        // quit: a companion leaves the trip
        METHODS.put("AddTeacherTrip", new Op("insert", "trips", trip)
                .need("TT_USER_ID", "users.UR_USER_ID", "用户不存在，请先登录", null)
                .need("TT_TYPE", "tripTypes.YS_CODE", "请选择行程类型", null)
                .need("TT_TITLE", null, "行程标题不能为空", null)
                .need("TT_CITY", "cities.ID", "请选择出行地点", null)
                .opt("via", unionId).opt("id", "TT_ID").opt("set", "TT_IS_STATUS=False")
                .opt("dates", "TT_BEGIN_DATE,TT_END_DATE").opt("refOrText", company)
                .opt("log", notice + "add").opt("ok", "添加行程成功").opt("msgKey", "content"));
        METHODS.put("UpdateTeacherTrip", new Op("update", "trips", update)
                .need("TT_TYPE", "tripTypes.YS_CODE", "请选择行程类型", null)
                .need("TT_CITY", "cities.ID", "请选择出行地点", null)
                .opt("via", unionId).opt("by", "TT_ID,UNION_ID")
                .opt("dates", "TT_BEGIN_DATE,TT_END_DATE").opt("refOrText", company)
                .opt("log", notice + "update").opt("ok", "修改行程成功")
                .opt("none", "行程不存在或您不是该行程的创建人").opt("msgKey", "content"));
        METHODS.put("DeleteTripdetailss", new Op("delete", "trips", "TT_ID:TT_ID")
                .opt("log", notice + "delete").opt("ok", "删除行程成功").opt("none", "行程不存在")
                .opt("msgKey", "content"));
        METHODS.put("quitTrip", new Op("leave", "trips", "UNION_ID:TT_TOGERHER_USER_ID*", "TT_ID:TT_ID")
                .opt("via", unionId).opt("log", notice + "quit,TI_USER_ID=@UNION_ID")
                .opt("ok", "已退出该行程").opt("none", "您不是该行程的同行讲师").opt("msgKey", "content"));
    }
    // home pages and the learning circle (中力圈): articles (AC_TYPE zldt 中力动态, jzst 价值生态,
    // xzst/sdh/xsd 新生态; AC_INDEX=1 on the home page, AC_GRID=1 in the 中力动态 grid; AC_ATY_ID 7
    // the 玩转中力咖 guide), carousels naming articles by type (0 old home, 1 知识, 6 中力动态), the
    // home grid (natures with NT_HOME=1), recommendations (RC_PLACE home / knowledge) of
    // articles, learning articles and videos, notices; the circle's ads (companyAds with
    // CA_TYPE zlq, by CA_NT_ID), navigation items by NT_ID (36 学习文章, 37 案例, 38 专题,
    // 39 在线视频), learning articles (zlqArticles: ZAC_TYPE learn, case, MemberCase,
    // NewConsult), course announcements (the classes of the item's CPS_YS_CODE), topics,
    // comments on all of these (zlqComments), online videos (OV_CLASS 1: gold members only),
    // their description tabs (videoTypes) and hot searches
    static {
        String comments = "commentCount=articleComments.ATY_ID:AC_ID";
        String zldtGrid = "AC_ID,AC_TITLE,AC_LAST_UPDATE_DATE,AC_STYLE,AC_COVER_IMAGE,commentCount,"
                + "AC_ATY_ID,AC_ACTIVE";
        METHODS.put("getCompanyAdvertisementIndex", new Op("list", "companyAds")
                .opt("where", "CA_INDEX=1").opt("show", "CA_ID,CA_URL,CA_COVER_IMAGE")
                .opt("none", "暂无广告").opt("msgKey", "content"));
        METHODS.put("getAPPIndexArticle", new Op("list", "articles").opt("where", "AC_INDEX=1")
                .opt("order", "-AC_LAST_UPDATE_DATE")
                .opt("show", "AC_ID,AC_LAST_UPDATE_DATE,AC_TITLE,AC_ABSTRACT>ATY_ABSTRACT,"
                        + "AC_VIEW_NUMBER>readNum,AC_TYPE>type,AC_COVER_IMAGE>img"));
        METHODS.put("GetCarouselFigure", new Op("list", "carousels", "type:CF_TYPE")
                .opt("join", "articles.AC_ID=AC_TITLE,AC_COVER_IMAGE")
                .opt("show", "AC_ID,AC_TITLE,AC_COVER_IMAGE").opt("none", "暂无轮播图").opt("msgKey", "content"));
        // type 1: the grid of 中力动态; type 2: its articles by offset
        METHODS.put("getZldtArticle", new Op("switch", "articles", "type")
                .opt("cases", "1=_zldtGrid;2=_zldtArticles"));
        METHODS.put("_zldtGrid", new Op("list", "articles").opt("where", "AC_GRID=1")
                .opt("order", "-AC_LAST_UPDATE_DATE").opt("count", comments).opt("show", zldtGrid));
        METHODS.put("_zldtArticles", new Op("list", "articles", "rowNum", "num")
                .opt("where", "AC_TYPE=zldt").opt("order", "-AC_LAST_UPDATE_DATE").opt("paging", "offset")
                .opt("count", comments).opt("show", zldtGrid + ",AC_COVER_IMAGE2,AC_COVER_IMAGE3,"
                        + "AC_VIEW_NUMBER,rowNum"));
        METHODS.put("GetContentByATYID", new Op("list", "articles", "ATY_ID:AC_ATY_ID")
                .opt("show", "AC_ID,AC_TITLE,AC_COVER_IMAGE,AC_LAST_UPDATE_DATE,AC_ABSTRACT"));
        METHODS.put("GetNature", new Op("list", "natures", "type:NT_TYPE*?").opt("where", "NT_HOME=1")
                .opt("order", "NT_SEQ").opt("show", "NT_ID,NT_HREF,NT_NAME,NT_ICO")
                .opt("none", "暂无栏目").opt("msgKey", "content"));
        METHODS.put("getZLJNotice", new Op("list", "notices").opt("order", "-NTime")
                .opt("show", "ID,NTime,NZ_TITLE").opt("none", "暂无公告").opt("msgKey", "content"));
        METHODS.put("GetIndexQuestionList", new Op("list", "questions", "PageNum", "PageSize")
                .opt("paging", "page1").opt("rowKey", "rownum")
                .opt("nest", "AnswerList=answers.QA_Q_ID:Q_ID:RowNo"));
        // recommendations: each names an object by type and ID, with the recommending editor
        String learning = "ZAC_TITLE>title,ZAC_PUBLISH>Time,ZAC_VIEW>ReadNum,ZAC_COVER_IMAGE>images";
        String recommendedComments = "commentCount=articleComments.ATY_ID:ID;"
                + "commentCount=zlqComments.ZCT_OBJECT_ID:ID";
        String editor = "?users.TR_UNION_ID:RC_UNION_ID=TR_HEADIMGURL,UR_NAME";
        METHODS.put("GetRecommendContent", new Op("list", "recommendations").opt("where", "RC_PLACE=home")
                .opt("join", "?[type=zldt]articles.AC_ID:ID=AC_TITLE>title,AC_LAST_UPDATE_DATE>Time,"
                        + "AC_COVER_IMAGE>images,AC_VIEW_NUMBER>ReadNum;"
                        + "?[type=article]zlqArticles.ZAC_ID:ID=" + learning + ";"
                        + "?[type=case]zlqArticles.ZAC_ID:ID=" + learning + ";" + editor)
                .opt("count", recommendedComments).opt("order", "RC_SEQ")
                .opt("show", "ID,type,title,Time,images,ReadNum,commentCount,TR_HEADIMGURL,UR_NAME")
                .opt("none", "暂无推荐内容").opt("msgKey", "content"));
        METHODS.put("GetknowledgeIndex", new Op("list", "recommendations").opt("where", "RC_PLACE=knowledge")
                .opt("join", "?[type=video]onlineVideos.OV_ID:ID=OV_TITLE>title,OV_PUBLISH>Time,"
                        + "OV_PLAY_NUM>ReadNum,OV_COVER_IMAGE>images,OV_MOVIE_URL,OV_CLASS,OV_NG_ID>NG_ID;"
                        + "?[type=article]zlqArticles.ZAC_ID:ID=" + learning + ",ZAC_ID,ZAC_NG_ID>NG_ID;"
                        + editor)
                .opt("order", "RC_SEQ")
                .opt("show", "NG_ID,OV_MOVIE_URL,OV_CLASS,type,title,Time,ReadNum,UR_NAME,TR_HEADIMGURL,"
                        + "images,ZAC_ID"));

        // the learning circle: messages under NG_NAME, where its screens read them
        String navigation = "navigations.NG_ID:OV_NG_ID=NG_NAME,NG_ID";
        String video = "OV_ID,OV_TITLE,OV_PLAY_NUM,OV_COVER_IMAGE,OV_MOVIE_URL";
        METHODS.put("GetZlqadvertisement", new Op("list", "companyAds", "NT_ID:CA_NT_ID")
                .opt("where", "CA_TYPE=zlq")
                .opt("show", "CA_ID>AD_ID,CA_URL>AD_URL,CA_NT_ID>AD_NT_ID,CA_COVER_IMAGE>AD_COVER_IMAGE")
                .opt("none", "暂无广告").opt("msgKey", "NG_NAME"));
        METHODS.put("GetZLQ_NAVIGATION", new Op("list", "navigations", "NT_ID:NG_NT_ID")
                .opt("order", "NG_SEQ").opt("show", "NG_ID,NG_NAME,NG_ICON,NG_NT_ID,CPS_YS_CODE")
                .opt("none", "暂无栏目").opt("msgKey", "NG_NAME"));
        METHODS.put("GetZLQannouncement", new Op("list", "classes", "CPS_YS_CODE:ERP_YS_CODE")
                .opt("order", "LessonTime")
                .opt("show", "MR_ID>CPS_ID,MR_TITLE>CPS_SECTION_NAME,LessonTime>CPS_BEGIN_DATE,"
                        + "LessonEnd>CPS_END_DATE,MT_NAME>CPS_SECTION_TYPE,MR_ADDRESS>CPS_SECTION_ADDRESS,"
                        + "MR_ID>CPS_CR_ID,MR_IMAGES>GV_CONVER_IMAGES")
                .opt("none", "暂无课程公告").opt("msgKey", "NG_NAME"));
        // by item and type; rowNum/num "" (NewConsult): all of them
        METHODS.put("GetZLQArticle", new Op("list", "zlqArticles", "ZAC_NG_ID:ZAC_NG_ID",
                "ZAC_TYPE:ZAC_TYPE", "rowNum", "num").opt("order", "-ZAC_PUBLISH").opt("paging", "offset")
                .opt("count", "count=zlqComments.ZCT_OBJECT_ID:ZAC_ID")
                .opt("none", "暂无文章").opt("msgKey", "NG_NAME"));
        // topics by item, TP_TYPE (0 精彩预告, 1 held) and type (1 分享会, 2 话题), newest first
        METHODS.put("GetTopicList", new Op("list", "topics", "TP_NG_ID:TP_NG_ID", "TP_TYPE:TP_TYPE",
                "type:type", "rowNum", "num").opt("order", "-TP_START_DATE").opt("paging", "offset")
                .opt("show", "rowNum,TP_ID,TP_ABSTRACT,TP_COVER_IMAGE,TP_NG_ID,TP_TITLE,TP_MOVIE_URL,"
                        + "TP_START_DATE,tag")
                .opt("none", "暂无专题").opt("msgKey", "NG_NAME"));
        METHODS.put("GetZlqTagForTopics", new Op("list", "questionTags").opt("show", "TG_ID,TG_NAME")
                .opt("none", "暂无标签").opt("msgKey", "NG_NAME"));
        // a member's topic (我的话题): tag = the typed tag and the four tag slots (sent as
        // TP_NG_ID); listed as a held topic (1, 2) of 圆桌分享会 (item 10)
        METHODS.put("AddZlqTopic", new Op("insert", "topics", "TR_UNION_ID:TR_UNION_ID",
                "TP_TITLE:TP_TITLE", "TP_ABSTRACT:TP_ABSTRACT", "tag:TP_CUSTOM_TAG", "TP_NG_ID:TP_TAG_SLOTS")
                .opt("merge", "tag=TP_CUSTOM_TAG,TP_TAG_SLOTS")
                .need("TR_UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null,
                        "TR_HEADIMGURL>TP_COVER_IMAGE")
                .need("TP_TITLE", null, "讨论主题不能为空", null)
                .need("TP_ABSTRACT", null, "讨论内容不能为空", null)
                .need("tag", null, "标签不能为空", null)
                .opt("id", "TP_ID").opt("set", "TP_NG_ID=10,TP_TYPE=1,type=2,TP_MOVIE_URL=")
                .opt("now", "TP_START_DATE").opt("ok", "添加成功").opt("msgKey", "NG_NAME"));
        // a comment on a topic, learning article or case, course (a class) or video; refusals
        // "10" (the screens toast 添加失败 or the content message)
        METHODS.put("addZLQContent", new Op("insert", "zlqComments", "ZCT_OBJECT_ID:ZCT_OBJECT_ID",
                "ZCT_TYPE:ZCT_TYPE", "ZCT_UNION_ID:ZCT_UNION_ID", "ZCT_CONTENT:ZCT_CONTENT",
                "ZCT_PARENT_ID:ZCT_PARENT_ID")
                .need("ZCT_UNION_ID", "users.TR_UNION_ID", "用户不存在，请先登录", null)
                .need("ZCT_CONTENT", null, "评论不能为空", null)
                .need("ZCT_TYPE", "zlqCommentTypes.ZCT_TYPE", "评论类型不正确", null)
                .need("ZCT_OBJECT_ID", "topics.TP_ID|zlqArticles.ZAC_ID|classes.MR_ID|onlineVideos.OV_ID",
                        "评论的内容不存在", null)
                .opt("id", "ZCT_ID").opt("now", "ZCT_TIME").opt("fail", "10").opt("ok", "评论成功")
                .opt("msgKey", "content"));
        METHODS.put("GetZlqlineVideo", new Op("list", "onlineVideos", "rowNum", "num")
                .opt("order", "-OV_PUBLISH").opt("paging", "offset").opt("join", navigation)
                .opt("show", "rowNum," + video + ",OV_CLASS,NG_NAME,NG_ID")
                .opt("none", "暂无更多视频").opt("msgKey", "NG_NAME"));
        METHODS.put("getonlinevideoListByType", new Op("list", "onlineVideos", "NG_ID:OV_NG_ID?",
                "rowNum", "num").opt("order", "-OV_PUBLISH").opt("paging", "offset").opt("join", navigation)
                .opt("show", "rowNum," + video + ",OV_CLASS,NG_NAME,NG_ID")
                .opt("none", "暂无更多视频").opt("msgKey", "NG_NAME"));
        // the videos of an item, newest first; OV_ID other than "0": that video only
        METHODS.put("GETZLQ_ONLINE_VIDEO", new Op("list", "onlineVideos", "NG_ID:OV_NG_ID", "OV_ID:OV_ID?")
                .opt("order", "-OV_PUBLISH").opt("show", video + ",OV_NG_ID")
                .opt("none", "该栏目暂无视频").opt("msgKey", "NG_NAME"));
        METHODS.put("GetZLQVsType", new Op("list", "videoTypes", "VT_NG_ID:VT_NG_ID")
                .opt("show", "VT_ID_ID,VT_NAME,VT_DESC").opt("none", "暂无分类").opt("msgKey", "NG_NAME"));
        METHODS.put("gethotvideo", new Op("list", "onlineVideos").opt("where", "OV_IS_HOT=1")
                .opt("join", "navigations.NG_ID:OV_NG_ID=NG_NAME>ovtype,NG_ID")
                .opt("show", video + ",ovtype,NG_ID").opt("none", "暂无热门视频").opt("msgKey", "NG_NAME"));
        METHODS.put("get_hot_sharch_List", new Op("list", "hotSearches")
                .opt("show", "SHL_ID,SHL_CLASS,SHL_CONTENT").opt("none", "暂无热门搜索").opt("msgKey", "NG_NAME"));
        METHODS.put("GetOnlineVideoSearchList", new Op("list", "onlineVideos", "CONTENT:OV_TITLE~")
                .opt("order", "-OV_PUBLISH").opt("join", navigation).opt("show", video + ",NG_NAME,NG_ID")
                .opt("none", "没有找到相关视频").opt("msgKey", "NG_NAME"));
    }
}
