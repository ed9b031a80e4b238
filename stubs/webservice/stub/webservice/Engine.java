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

    /** One line of the method table: a kind over a table with its parameters in order. */
    static final class Op {
        final String kind;
        final String table;
        final String[] params; // the sent parameter names
        final String[] fields; // the field each parameter names, or null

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
    }

    /** An operation kind: works on the rows of the op's table with the sent arguments. */
    interface Kind {
        Answer run(Op op, Map<String, String> args, List<Map<String, String>> rows);
    }

    private static final Random RANDOM = new Random();

    // method name -> kind, table, parameters ("param:FIELD" when the parameter names a field)
    static final Map<String, Op> METHODS = new HashMap<>();
    static {
        METHODS.put("changPassword", new Op("newPassword", "users", "phone:TR_PHONE"));
        METHODS.put("setpassword", new Op("changePassword", "users",
                "UNION_ID:TR_UNION_ID", "Oldpassword:password", "Newpassword:password"));
    }

    // kind name -> handler; adding a kind is one entry here
    static final Map<String, Kind> KINDS = new HashMap<>();
    static {
        // forgotten password: find the row by params[0], store a new random 6-digit password
        KINDS.put("newPassword", (op, args, rows) -> {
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
        KINDS.put("changePassword", (op, args, rows) -> {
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
        return KINDS.get(op.kind).run(op, args, table(op.table));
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

    private List<Map<String, String>> table(String name) {
        List<Map<String, String>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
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
