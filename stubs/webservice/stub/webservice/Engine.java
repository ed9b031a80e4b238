// Part of the web-service stand-in (a local replacement of the app's SOAP service for tests):
// the tables and the methods that work on them.
package stub.webservice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Tables of rows and the method table: method name -> operation kind over a table.
 * Not locked itself: WebServiceStandIn calls it under its class lock.
 */
final class Engine {

    /** What a method answers: the status code and the data rows (values: text or nested rows). */
    static final class Answer {
        final String code;
        final List<Map<String, Object>> data;

        Answer(String code, List<Map<String, Object>> data) {
            this.code = code;
            this.data = data;
        }
    }

    /**
     * One line of the method table: a kind over a table with its parameters in order.
     * A field may end in "?" (filter only when the value is set: not null, "" or "0") or
     * "~" (the field contains the value), and may be "A|B" (either field matches); a parameter
     * without a field is a paging value.
     */
    static final class Op {
        final String kind;
        final String table;
        final String[] params; // the sent parameter names
        final String[] fields; // the field each parameter names, or null
        final Map<String, String> opts = new HashMap<>(); // kind options, see the kinds
        final List<Need> needs = new ArrayList<>(); // insert: checks of the new row

        Op(String kind, String table, String... specs) {
            this.kind = kind;
            this.table = table;
            params = new String[specs.length];
            fields = new String[specs.length];
            for (int i = 0; i < specs.length; i++) {
                String[] p = specs[i].split(":", 2);
                params[i] = p[0];
                fields[i] = p.length > 1 ? p[1] : null;
            }
        }

        Op opt(String key, String value) {
            opts.put(key, value);
            return this;
        }

        Op need(String field, String ref, String message, String counter, String... copy) {
            needs.add(new Need(field, ref, message, counter, copy));
            return this;
        }
    }

    /**
     * A check of a new row: its field must be non-blank and, with ref "table.KEY", name a row
     * there, else the insert is refused with message; counter (or null) is a field of that row
     * counted up when the insert succeeds; copy: fields of that row copied into the new row
     * ("SRC>DST" stores SRC under DST).
     */
    static final class Need {
        final String field;
        final String ref;
        final String message;
        final String counter;
        final String[] copy;

        Need(String field, String ref, String message, String counter, String[] copy) {
            this.field = field;
            this.ref = ref;
            this.message = message;
            this.counter = counter;
            this.copy = copy;
        }
    }

    /** An operation kind: works on the rows of the op's table with the sent arguments. */
    interface Kind {
        Answer run(Op op, Map<String, String> args, List<Map<String, String>> rows, Engine db);
    }

    private static final Random RANDOM = new Random();

    // method name -> kind, table, parameters ("param:FIELD" when the parameter names a field,
    // see Op), options of the kind (opt) and, for insert, checks of the new row (need)
    static final Map<String, Op> METHODS = new HashMap<>();
    static {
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

        // friends: a member's profile with the relation to the viewer, and friend requests
        // (UC_STATUS 0 waiting, 2 accepted; UC_COMPANY = the applicant's company)
        String link = "friendRequests:UC_APPLY_TU_ID,UC_ACCEPT_TU_ID,UC_STATUS";
        METHODS.put("getfrienddetails", new Op("profile", "users",
                "UT_UNION_ID", "UC_APPLY_TU_ID:TR_UNION_ID")
                .opt("show", "TR_UNION_ID,TR_NAME,TR_SEX,TR_HEADIMGURL,TC_COMPANY_NAME,YS_DESC,"
                        + "TR_COMPANY_ID>TC_ID")
                .opt("link", link));
        METHODS.put("applyaddfriend", new Op("applyFriend", "friendRequests",
                "UC_APPLY_TU_ID:UC_APPLY_TU_ID", "UC_ACCEPT_TU_ID:UC_ACCEPT_TU_ID")
                .need("UC_APPLY_TU_ID", "users.TR_UNION_ID", "不存在当前会员", null,
                        "TC_COMPANY_NAME>UC_COMPANY")
                .need("UC_ACCEPT_TU_ID", "users.TR_UNION_ID", "不存在当前会员", null)
                .opt("set", "UC_STATUS=0").opt("link", link).opt("ok", "好友申请已发送，等待对方同意"));
    }

    // kind name -> handler; adding a kind is one entry here
    static final Map<String, Kind> KINDS = new HashMap<>();
    static {
        // forgotten password: find the row by params[0], store a new random 6-digit password
        KINDS.put("newPassword", (op, args, rows, db) -> {
            String phone = args.get(op.params[0]);
            Map<String, String> row = find(rows, op.fields[0], phone);
            if (row == null) {
                return new Answer("0", rows("content", "该手机号未注册", "MG_CONTENT", "该手机号未注册"));
            }
            row.put("password", String.valueOf(100000 + RANDOM.nextInt(900000)));
            String msg = "新密码已发送至" + phone;
            return new Answer("1", rows("content", msg, "MG_CONTENT", msg));
        });
        // change password: find the row by params[0], check params[1], store params[2]
        KINDS.put("changePassword", (op, args, rows, db) -> {
            Map<String, String> row = find(rows, op.fields[0], args.get(op.params[0]));
            if (row == null) {
                return new Answer("0", rows("CONTENT", "用户不存在"));
            }
            String old = args.get(op.params[1]);
            if (old == null || !old.equals(row.get(op.fields[1]))) {
                return new Answer("0", rows("CONTENT", "原密码错误"));
            }
            row.put(op.fields[2], args.get(op.params[2]));
            return new Answer("1", rows("CONTENT", "修改成功"));
        });
        // the rows matching the filters (option "where": a fixed FIELD=value filter), each with
        // option "join" (table.KEY) replaced by that table's row with the same KEY plus this row's
        // fields; then the page given by the two paging parameters (option "paging": "offset" =
        // start row, "page" = page index from 0, "page1" = page number from 1) with its 1-based
        // row number in option "rowKey" (default "rowNum"); option "nest" adds related rows to
        // each (see nest); none: "8" and []
        KINDS.put("list", (op, args, rows, db) -> {
            String[] where = op.opts.containsKey("where") ? op.opts.get("where").split("=", 2) : null;
            String join = op.opts.get("join");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, String> row : rows) {
                if (!matches(op, args, row) || where != null && !where[1].equals(row.get(where[0]))) {
                    continue;
                }
                Map<String, Object> out = new LinkedHashMap<>(row);
                if (join != null) {
                    Map<String, String> other = db.ref(join, row.get(join.split("\\.")[1]));
                    if (other == null) {
                        continue;
                    }
                    out = new LinkedHashMap<>(other);
                    out.putAll(row);
                }
                found.add(out);
            }
            String paging = op.opts.get("paging");
            if (paging != null) {
                List<String> pv = new ArrayList<>();
                for (int i = 0; i < op.params.length; i++) {
                    if (op.fields[i] == null) {
                        pv.add(args.get(op.params[i]));
                    }
                }
                int size = number(pv.get(1), found.size());
                int n = number(pv.get(0), 0);
                int start = "offset".equals(paging) ? n
                        : "page1".equals(paging) ? Math.max(n - 1, 0) * size : n * size;
                String rowKey = op.opts.containsKey("rowKey") ? op.opts.get("rowKey") : "rowNum";
                List<Map<String, Object>> page = new ArrayList<>();
                for (int i = start; i < found.size() && i < start + size; i++) {
                    found.get(i).put(rowKey, String.valueOf(i + 1));
                    page.add(found.get(i));
                }
                found = page;
            }
            if (op.opts.containsKey("nest")) {
                for (Map<String, Object> out : found) {
                    db.nest(op.opts.get("nest"), out);
                }
            }
            return new Answer(found.isEmpty() ? "8" : "1", found);
        });
        // how many rows match the filters, as "Num"
        KINDS.put("exists", (op, args, rows, db) -> {
            int n = 0;
            for (Map<String, String> row : rows) {
                n += matches(op, args, row) ? 1 : 0;
            }
            return new Answer("1", rows("Num", String.valueOf(n)));
        });
        // a new row of the parameters' fields, first in the table (option "id": a new number in
        // that field; "unique": an equal row is dropped first), after the op's needs; options
        // "set" (F=V,...: fixed values), "now" (F,...: the current time) and "images"
        // (PARAM=table:ID,OWNER,URL: each comma-separated part of PARAM, e.g. a Base64 image,
        // becomes a row of table with a new ID, OWNER = the new row's id and a made-up URL)
        KINDS.put("insert", (op, args, rows, db) -> {
            Map<String, String> row = new LinkedHashMap<>();
            if (op.opts.containsKey("id")) {
                int max = 0;
                for (Map<String, String> r : rows) {
                    max = Math.max(max, number(r.get(op.opts.get("id")), 0));
                }
                row.put(op.opts.get("id"), String.valueOf(max + 1));
            }
            for (int i = 0; i < op.params.length; i++) {
                row.put(op.fields[i], args.get(op.params[i]));
            }
            for (Need need : op.needs) {
                String value = row.get(need.field);
                if (value == null || value.trim().isEmpty()
                        || need.ref != null && db.ref(need.ref, value) == null) {
                    return new Answer("0", rows("CONTENT", need.message));
                }
            }
            if (op.opts.containsKey("unique")) {
                rows.removeIf(r -> matches(op, args, r));
            }
            for (String fv : list(op.opts.get("set"))) {
                row.put(fv.split("=", 2)[0], fv.split("=", 2)[1]);
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            for (String f : list(op.opts.get("now"))) {
                row.put(f, now);
            }
            rows.add(0, row);
            for (Need need : op.needs) {
                Map<String, String> other = need.ref == null ? null : db.ref(need.ref, row.get(need.field));
                for (String c : need.copy) {
                    String[] sd = c.split(">");
                    row.put(sd[sd.length - 1], other.get(sd[0]));
                }
                if (need.counter != null) {
                    other.put(need.counter, String.valueOf(number(other.get(need.counter), 0) + 1));
                }
            }
            if (op.opts.containsKey("images")) {
                String[] pt = op.opts.get("images").split("[=:]"); // PARAM, table, "ID,OWNER,URL"
                String[] f = pt[2].split(",");
                List<Map<String, String>> images = db.table(pt[1]);
                for (String part : list(args.get(pt[0]))) {
                    int id = 1;
                    for (Map<String, String> r : images) {
                        id = Math.max(id, number(r.get(f[0]), 0) + 1);
                    }
                    Map<String, String> image = new LinkedHashMap<>();
                    image.put(f[0], String.valueOf(id));
                    image.put(f[1], row.get(op.opts.get("id")));
                    image.put(f[2], "http://127.0.0.1/qa/img/" + pt[1] + "/" + id + ".jpg");
                    images.add(image);
                }
            }
            return new Answer("1", rows("CONTENT", op.opts.get("ok")));
        });
        // removes the rows matching the filters; none: a refusal with option "none"
        KINDS.put("delete", (op, args, rows, db) -> {
            boolean removed = rows.removeIf(r -> matches(op, args, r));
            return removed ? new Answer("1", rows("CONTENT", op.opts.get("ok")))
                    : new Answer("0", rows("CONTENT", op.opts.get("none")));
        });
        // one row as the list kind finds it, answered as [{"data": [row]}, {"tag": names}]:
        // option "names" (FIELD=table.KEY.NAME) gives the NAMEs of the table rows whose KEY is
        // one of the comma-separated values of the row's FIELD, joined by ","
        KINDS.put("detail", (op, args, rows, db) -> {
            Answer found = KINDS.get("list").run(op, args, rows, db);
            if (found.data.isEmpty()) {
                return found;
            }
            String[] spec = op.opts.get("names").split("[=.]");
            List<String> names = new ArrayList<>();
            for (String key : list((String) found.data.get(0).get(spec[0]))) {
                Map<String, String> named = db.ref(spec[1] + "." + spec[2], key);
                if (named != null) {
                    names.add(named.get(spec[3]));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", found.data.subList(0, 1));
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tag", String.join(",", names));
            return new Answer("1", Arrays.asList(data, tag));
        });
        // the first row matching the filters, with only the fields of option "show" ("SRC>DST"
        // renames), plus "isfriends": its relation to the viewer params[0] in option "link"
        // (see link): "0" none, "1" a request waiting (either way), "2" friends; none: "8", []
        KINDS.put("profile", (op, args, rows, db) -> {
            for (Map<String, String> row : rows) {
                if (matches(op, args, row)) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    for (String f : list(op.opts.get("show"))) {
                        String[] sd = f.split(">");
                        out.put(sd[sd.length - 1], row.get(sd[0]));
                    }
                    Map<String, String> link = db.link(op.opts.get("link"), args.get(op.params[0]),
                            row.get(op.fields[1]));
                    out.put("isfriends", link == null ? "0"
                            : "2".equals(link.get(linkStatus(op))) ? "2" : "1");
                    return new Answer("1", Collections.singletonList(out));
                }
            }
            return new Answer("8", new ArrayList<>());
        });
        // a friend request params[0] -> params[1], stored as the insert kind does; refused for
        // oneself or when a request of option "link" joins the two (waiting or accepted); the
        // message goes under both "CONTENT" and "content" (callers read either)
        KINDS.put("applyFriend", (op, args, rows, db) -> {
            String from = args.get(op.params[0]);
            String to = args.get(op.params[1]);
            Map<String, String> link = db.link(op.opts.get("link"), from, to);
            Answer answer = from != null && from.equals(to)
                    ? new Answer("0", rows("CONTENT", "申请添加人是自己本人，无需添加"))
                    : link == null ? KINDS.get("insert").run(op, args, rows, db)
                    : new Answer("0", rows("CONTENT", "2".equals(link.get(linkStatus(op)))
                            ? "已经是您的好友，无需重复添加" : "已经申请添加，等待对方同意，无需重复申请"));
            answer.data.get(0).put("content", answer.data.get(0).get("CONTENT"));
            return answer;
        });
    }

    /** The STATUS field of option "link" (table:APPLY,ACCEPT,STATUS). */
    static String linkStatus(Op op) {
        return op.opts.get("link").split("[:,]")[3];
    }

    /** The comma-separated parts of text, trimmed, without blanks; none for null. */
    static List<String> list(String text) {
        List<String> parts = new ArrayList<>();
        for (String part : text == null ? new String[0] : text.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /** Whether a row passes the filters of the op's parameters that name a field. */
    static boolean matches(Op op, Map<String, String> args, Map<String, String> row) {
        for (int i = 0; i < op.params.length; i++) {
            String field = op.fields[i];
            String value = args.get(op.params[i]);
            if (field == null) {
                continue; // a paging value
            }
            if (field.endsWith("?")) {
                if (value == null || value.isEmpty() || value.equals("0")) {
                    continue;
                }
                field = field.substring(0, field.length() - 1);
            }
            boolean contains = field.endsWith("~");
            boolean any = false;
            for (String f : (contains ? field.substring(0, field.length() - 1) : field).split("\\|")) {
                String have = row.get(f);
                any |= contains ? have != null && have.contains(value == null ? "" : value)
                        : value != null && value.equals(have);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** A whole number from text, or dflt when it is missing, not a number or negative. */
    static int number(String s, int dflt) {
        try {
            int n = Integer.parseInt(s.trim());
            return n < 0 ? dflt : n;
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private final Map<String, List<Map<String, String>>> tables;

    Engine(Map<String, List<Map<String, String>>> tables) {
        this.tables = tables;
    }

    /** Runs a method; null when the method is unknown. */
    Answer call(String method, Map<String, String> args) {
        Op op = METHODS.get(method);
        if (op == null) {
            return null;
        }
        return KINDS.get(op.kind).run(op, args, table(op.table), this);
    }

    /**
     * Option "nest" on a row of an answer: for each "KEY=table.FIELD:OWN[:ROWKEY]" (";" between),
     * the rows of table whose FIELD equals the row's OWN, as an array under KEY (numbered from 1
     * in ROWKEY when given).
     */
    void nest(String spec, Map<String, Object> out) {
        for (String one : spec.split(";")) {
            String[] p = one.split("[=.:]"); // KEY, table, FIELD, OWN, ROWKEY
            List<Map<String, String>> nested = new ArrayList<>();
            for (Map<String, String> r : table(p[1])) {
                if (r.get(p[2]) != null && r.get(p[2]).equals(out.get(p[3]))) {
                    Map<String, String> copy = new LinkedHashMap<>(r);
                    if (p.length > 4) {
                        copy.put(p[4], String.valueOf(nested.size() + 1));
                    }
                    nested.add(copy);
                }
            }
            out.put(p[0], nested);
        }
    }

    /** Of "table:APPLY,ACCEPT,STATUS": the row joining a and b (either way round), or null. */
    Map<String, String> link(String spec, String a, String b) {
        String[] p = spec.split("[:,]");
        for (Map<String, String> r : table(p[0])) {
            if (a != null && b != null && (a.equals(r.get(p[1])) && b.equals(r.get(p[2]))
                    || b.equals(r.get(p[1])) && a.equals(r.get(p[2])))) {
                return r;
            }
        }
        return null;
    }

    /** A copy of a table's current rows. */
    List<Map<String, String>> rows(String table) {
        List<Map<String, String>> copy = new ArrayList<>();
        List<Map<String, String>> rows = tables.get(table);
        for (Map<String, String> row : rows == null ? copy : rows) {
            copy.add(new LinkedHashMap<>(row));
        }
        return copy;
    }

    List<Map<String, String>> table(String name) {
        List<Map<String, String>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The row of "table.KEY" whose KEY equals value, or null. */
    Map<String, String> ref(String tableKey, String value) {
        String[] tk = tableKey.split("\\.");
        return find(table(tk[0]), tk[1], value);
    }

    /** The first row whose field equals value; null for a null or empty value. */
    static Map<String, String> find(List<Map<String, String>> rows, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (Map<String, String> row : rows) {
            if (value.equals(row.get(field))) {
                return row;
            }
        }
        return null;
    }

    /** A one-row data array built from key, value pairs. */
    static List<Map<String, Object>> rows(String... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put(keyValues[i], keyValues[i + 1]);
        }
        return Collections.singletonList(row);
    }
}
