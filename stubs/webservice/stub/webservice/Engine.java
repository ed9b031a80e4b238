// Part of the web-service stand-in (a local replacement of the app's SOAP service for tests):
// the tables and the methods that work on them.
package stub.webservice;

import java.util.ArrayList;
import java.util.Collections;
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

    /** What a method answers: the status code and the data rows. */
    static final class Answer {
        final String code;
        final List<Map<String, String>> data;

        Answer(String code, List<Map<String, String>> data) {
            this.code = code;
            this.data = data;
        }
    }

    /**
     * One line of the method table: a kind over a table with its parameters in order.
     * A field may end in "?" (filter only when the value is set: not null, "" or "0") or
     * "~" (the field contains the value); a parameter without a field is a paging value.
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

        Op need(String field, String ref, String message, String counter) {
            needs.add(new Need(field, ref, message, counter));
            return this;
        }
    }

    /**
     * A check of a new row: its field must be non-blank and, with ref "table.KEY", name a row
     * there, else the insert is refused with message; counter (or null) is a field of that row
     * counted up when the insert succeeds.
     */
    static final class Need {
        final String field;
        final String ref;
        final String message;
        final String counter;

        Need(String field, String ref, String message, String counter) {
            this.field = field;
            this.ref = ref;
            this.message = message;
            this.counter = counter;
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
        // start row, "page" = page index from 0) with its 1-based "rowNum"; none: "8" and []
        KINDS.put("list", (op, args, rows, db) -> {
            String[] where = op.opts.containsKey("where") ? op.opts.get("where").split("=", 2) : null;
            String join = op.opts.get("join");
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> row : rows) {
                if (!matches(op, args, row) || where != null && !where[1].equals(row.get(where[0]))) {
                    continue;
                }
                Map<String, String> out = new LinkedHashMap<>(row);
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
                int start = number(pv.get(0), 0) * ("page".equals(paging) ? size : 1);
                List<Map<String, String>> page = new ArrayList<>();
                for (int i = start; i < found.size() && i < start + size; i++) {
                    found.get(i).put("rowNum", String.valueOf(i + 1));
                    page.add(found.get(i));
                }
                found = page;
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
        // that field; "unique": an equal row is dropped first), after the op's needs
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
            rows.add(0, row);
            for (Need need : op.needs) {
                if (need.counter != null) {
                    Map<String, String> other = db.ref(need.ref, row.get(need.field));
                    other.put(need.counter, String.valueOf(number(other.get(need.counter), 0) + 1));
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
            if (field.endsWith("~")) {
                String have = row.get(field.substring(0, field.length() - 1));
                if (have == null || !have.contains(value == null ? "" : value)) {
                    return false;
                }
            } else if (value == null || !value.equals(row.get(field))) {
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
    static List<Map<String, String>> rows(String... keyValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put(keyValues[i], keyValues[i + 1]);
        }
        return Collections.singletonList(row);
    }
}
