// Part of the web-service stand-in (a local replacement of the app's SOAP service for tests):
// the tables and the methods that work on them.
package stub.webservice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables of rows and the operation kinds that the method table (Methods: method name ->
 * operation kind over a table) runs on them, with the kinds' options.
 * Not locked itself: WebServiceStandIn calls it under its class lock.
 */
final class Engine {

    /**
     * What a method answers: the status code, more fields of the status row (option "statusMsg")
     * and the data rows (values: text or nested rows).
     */
    static final class Answer {
        final String code;
        final List<Map<String, Object>> data;
        final Map<String, String> status = new LinkedHashMap<>();

        Answer(String code, List<Map<String, Object>> data) {
            this.code = code;
            this.data = data;
        }
    }

    /**
     * One line of the method table: a kind over a table with its parameters in order.
     * A field may end in "?" (filter only when the value is set: not null, "" or zeros like "0"
     * and "00"), before that in "~" (the field contains the value) or "*" (the comma-separated
     * ids of the field and of the value share one), and may be "A|B" (either field matches); a
     * parameter without a field is a paging value or a value that options read.
     * Option "via" (PARAM=table.KEY>FIELD, ";" between) first turns a sent value into the FIELD
     * of the row of table whose KEY it is (kept as sent when there is none), e.g. a user's
     * TR_UNION_ID into the UR_USER_ID that trips name. Option "msgKey": the key of messages
     * (default "CONTENT"; "K1,K2": the message under each); option "fail": the code of refusals
     * (default "0"); option "statusMsg" (KEY): an answer other than "1" also carries its
     * message in the status row under KEY.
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

    // method name -> kind, table, parameters and options: the method table is in Methods
    static final Map<String, Op> METHODS = Methods.METHODS;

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
        // the rows matching the filters (option "where": a fixed FIELD=value filter; option "all":
        // PARAM=VALUE>OTHER, when PARAM is sent as VALUE the filter of parameter OTHER is left out;
        // option "period": see inPeriod), each seen from one side with option "side" (see side)
        // and with option "join" (see join), the filters of the parameters named in option
        // "joined" (PARAM,...) tested on the joined row (fields the join adds); in option "order"
        // (FIELD, "-FIELD" descending); then the page given by the two paging parameters (option
        // "paging": "offset" = start row, "page" = page index from 0, "page1" = page number from
        // 1) with its 1-based row number in option "rowKey" (default "rowNum"); options "count",
        // "collect" and "sub" add fields to each (see there), "nest" related rows (see nest) and
        // "show" keeps only the fields it names ("SRC>DST" renames); none: "8" and [], or with
        // option "none" a one-row message
        KINDS.put("list", (op, args, rows, db) -> {
            String[] where = op.opts.containsKey("where") ? op.opts.get("where").split("=", 2) : null;
            String[] all = op.opts.containsKey("all") ? op.opts.get("all").split("[=>]") : null;
            String skip = all != null && all[1].equals(args.get(all[0])) ? all[2] : null;
            List<String> joined = list(op.opts.get("joined"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, String> row : rows) {
                if (!matches(op, args, row, p -> !p.equals(skip) && !joined.contains(p))
                        || where != null && !where[1].equals(row.get(where[0]))
                        || !inPeriod(op.opts.get("period"), args, row)) {
                    continue;
                }
                Map<String, Object> out = db.join(op.opts.get("join"), side(op.opts.get("side"), args, row));
                if (out != null && (joined.isEmpty() || matches(op, args, texts(out), joined::contains))) {
                    found.add(out);
                }
            }
            order(op.opts.get("order"), found);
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
            for (Map<String, Object> out : found) {
                db.count(op.opts.get("count"), args, out);
                db.collect(op.opts.get("collect"), out);
                db.sub(op, args, out);
            }
            if (op.opts.containsKey("nest")) {
                for (Map<String, Object> out : found) {
                    db.nest(op.opts.get("nest"), out);
                }
            }
            if (op.opts.containsKey("show")) {
                for (int i = 0; i < found.size(); i++) {
                    Map<String, Object> shown = new LinkedHashMap<>();
                    for (String f : list(op.opts.get("show"))) {
                        String[] sd = f.split(">");
                        shown.put(sd[sd.length - 1], found.get(i).get(sd[0]));
                    }
                    found.set(i, shown);
                }
            }
            if (found.isEmpty() && op.opts.containsKey("none")) {
                return new Answer("8", message(op, op.opts.get("none")));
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
        // that field; "unique": an equal row is dropped first; "merge": F=A,B,... gives F the
        // comma-separated parts of the fields A, B, ... without blanks and repeats, before the
        // checks), after the op's needs; options
        // "set" (F=V,...: fixed values), "now" (F,...: the current time) and "images"
        // (PARAM=table:ID,OWNER,URL: each comma-separated part of PARAM, e.g. a Base64 image,
        // becomes a row of table with a new ID, OWNER = the new row's id and a made-up URL);
        // options "dates", "refOrText" and "log" as in dates, refOrText and log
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
            for (String fm : parts(op.opts.get("merge"), ";")) {
                String[] ff = fm.split("=", 2);
                List<String> merged = new ArrayList<>();
                for (String f : list(ff[1])) {
                    for (String part : list(row.get(f))) {
                        if (!merged.contains(part)) {
                            merged.add(part);
                        }
                    }
                }
                row.put(ff[0], String.join(",", merged));
            }
            for (Need need : op.needs) {
                String value = row.get(need.field);
                if (value == null || value.trim().isEmpty()
                        || need.ref != null && db.ref(need.ref, value) == null) {
                    return new Answer(failCode(op), message(op, need.message));
                }
            }
            String bad = dates(op.opts.get("dates"), row);
            if (bad != null) {
                return new Answer(failCode(op), message(op, bad));
            }
            db.refOrText(op.opts.get("refOrText"), row);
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
            db.log(op, args, row);
            return new Answer("1", message(op, op.opts.get("ok")));
        });
        // removes the rows matching the filters (each logged with option "log", see log); none: a
        // refusal with option "none"
        KINDS.put("delete", (op, args, rows, db) -> {
            List<Map<String, String>> removed = new ArrayList<>();
            for (Iterator<Map<String, String>> it = rows.iterator(); it.hasNext(); ) {
                Map<String, String> r = it.next();
                if (matches(op, args, r)) {
                    removed.add(r);
                    it.remove();
                }
            }
            for (Map<String, String> r : removed) {
                db.log(op, args, r);
            }
            return !removed.isEmpty() ? new Answer("1", message(op, op.opts.get("ok")))
                    : new Answer(failCode(op), message(op, op.opts.get("none")));
        });
        // changes the first row matching the filters of the parameters named in option "by"
        // (none: a refusal with option "none"): each other parameter sent with a value (not null
        // or blank) replaces its field, a blank one keeps the field; option "set" (F=V,...) stores
        // fixed values; the op's needs check the fields sent, options "dates", "refOrText" (when
        // its field is sent) and "log" work as in the insert kind
        KINDS.put("update", (op, args, rows, db) -> {
            List<String> by = list(op.opts.get("by"));
            Map<String, String> row = null;
            for (Map<String, String> r : rows) {
                if (matches(op, args, r, by::contains)) {
                    row = r;
                    break;
                }
            }
            if (row == null) {
                return new Answer(failCode(op), message(op, op.opts.get("none")));
            }
            Map<String, String> changed = new LinkedHashMap<>(row);
            List<String> sent = new ArrayList<>();
            for (int i = 0; i < op.params.length; i++) {
                String value = args.get(op.params[i]);
                if (!by.contains(op.params[i]) && op.fields[i] != null
                        && value != null && !value.trim().isEmpty()) {
                    changed.put(op.fields[i], value);
                    sent.add(op.fields[i]);
                }
            }
            for (String fv : list(op.opts.get("set"))) {
                changed.put(fv.split("=", 2)[0], fv.split("=", 2)[1]);
            }
            for (Need need : op.needs) {
                if (sent.contains(need.field) && need.ref != null
                        && db.ref(need.ref, changed.get(need.field)) == null) {
                    return new Answer(failCode(op), message(op, need.message));
                }
            }
            String bad = dates(op.opts.get("dates"), changed);
            if (bad != null) {
                return new Answer(failCode(op), message(op, bad));
            }
            String refOrText = op.opts.get("refOrText");
            if (refOrText != null && sent.contains(refOrText.split("=")[0])) {
                db.refOrText(refOrText, changed);
            }
            row.putAll(changed);
            db.log(op, args, row);
            return new Answer("1", message(op, op.opts.get("ok")));
        });
        // in the first row matching the filters, takes the value of params[0] out of the
        // comma-separated ids of the field it names ("FIELD*": the filter finds the rows that
        // hold it) and logs the row with option "log"; none: a refusal with option "none"
        KINDS.put("leave", (op, args, rows, db) -> {
            for (Map<String, String> row : rows) {
                if (matches(op, args, row)) {
                    String field = op.fields[0].replaceAll("[*?~]", "");
                    List<String> rest = new ArrayList<>(list(row.get(field)));
                    rest.remove(args.get(op.params[0]));
                    row.put(field, String.join(",", rest));
                    db.log(op, args, row);
                    return new Answer("1", message(op, op.opts.get("ok")));
                }
            }
            return new Answer(failCode(op), message(op, op.opts.get("none")));
        });
        // the first row as the list kind finds it (with its options), answered as
        // [{"content": CODE}]: CODE is the first of option "states" (";" between) that holds for
        // the row: "CODE=FIELD>0" (a number above 0, e.g. a count), "CODE=FIELD<now" (a date
        // before today) or a bare "CODE"; none: as the list kind
        KINDS.put("state", (op, args, rows, db) -> {
            Answer found = KINDS.get("list").run(op, args, rows, db);
            if (found.data.isEmpty() || !"1".equals(found.code)) {
                return found;
            }
            Map<String, Object> row = found.data.get(0);
            String code = null;
            for (String state : parts(op.opts.get("states"), ";")) {
                String[] cf = state.split("=", 2);
                String test = cf.length > 1 ? cf[1] : null;
                Object value = test == null ? null : row.get(test.replaceAll("(>0|<now)$", ""));
                Calendar date = test != null && test.endsWith("<now") ? calendar((String) value) : null;
                if (test == null || test.endsWith(">0") && number((String) value, 0) > 0
                        || date != null && date.before(startOfToday())) {
                    code = cf[0];
                    break;
                }
            }
            return new Answer("1", rows("content", code));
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
        // (see link): "0" none, "1" a request waiting (either way), "2" friends; none: "8", [] or
        // with option "none" a one-row message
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
            return new Answer("8", op.opts.containsKey("none") ? message(op, op.opts.get("none"))
                    : new ArrayList<>());
        });
        // the relation of the member whose id params[0] sends to the member that params[1] names
        // (option "find": "table.KEY>ID", the row whose KEY is the sent value and its id field;
        // default "users.TR_UNION_ID>TR_UNION_ID"): "missing" (no such row), "self" (the same
        // id), "friends" (a row of option "link" joins the two, either way, with STATUS 2),
        // "waiting" (such a row with another STATUS) or "none"; option "answers"
        // ("RELATION=CODE:MESSAGE", ";" between) answers each relation it names; any other goes
        // on: with option "then" that kind (e.g. "insert", with the op's needs and options) works
        // on the op's table with the sent values, else "1" with the found row's fields of option
        // "show" ("SRC>DST" renames) and the message of option "ok"
        KINDS.put("relation", (op, args, rows, db) -> {
            String[] find = (op.opts.containsKey("find") ? op.opts.get("find")
                    : "users.TR_UNION_ID>TR_UNION_ID").split(">");
            String me = args.get(op.params[0]);
            Map<String, String> other = db.ref(find[0], args.get(op.params[1]));
            String id = other == null ? null : other.get(find[1]);
            Map<String, String> link = db.link(op.opts.get("link"), me, id);
            String relation = other == null ? "missing" : id != null && id.equals(me) ? "self"
                    : link == null ? "none" : "2".equals(link.get(linkStatus(op))) ? "friends" : "waiting";
            for (String answer : parts(op.opts.get("answers"), ";")) {
                String[] rcm = answer.split("[=:]", 3); // RELATION, CODE, MESSAGE
                if (rcm[0].equals(relation)) {
                    return new Answer(rcm[1], message(op, rcm.length > 2 ? rcm[2] : ""));
                }
            }
            if (op.opts.containsKey("then")) {
                return KINDS.get(op.opts.get("then")).run(op, args, rows, db);
            }
            if (other == null) {
                return new Answer(failCode(op), message(op, op.opts.get("none")));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String f : list(op.opts.get("show"))) {
                String[] sd = f.split(">");
                out.put(sd[sd.length - 1], other.get(sd[0]));
            }
            out.putAll(message(op, op.opts.get("ok")).get(0));
            return new Answer("1", Collections.singletonList(out));
        });
        // an account-style check of one row: the first row matching the filters of the
        // parameters that name a field (none: a refusal, code of option "fail", message of
        // option "none"); then option "checks" ("TEST>CODE:MESSAGE", ";" between) in order, the
        // first TEST that does not hold answers its CODE and MESSAGE: "FIELD=@PARAM" (the row's
        // FIELD equals the sent value), "FIELD=VALUE" or "@PARAM" (a value was sent, not
        // blank); then option "set" (F=TEMPLATE,...) changes the row, and the answer is option
        // "ok" (a TEMPLATE) as a one-row message with the code of option "codes"
        // ("FIELD=VALUE>CODE", ";" between: the first whose FIELD is VALUE; default "1"). In a
        // TEMPLATE "{FIELD}" is the row's value, "{@PARAM}" the sent value and "{#}" a number
        // new on each use (e.g. a new address for an uploaded image)
        KINDS.put("check", (op, args, rows, db) -> {
            Map<String, String> row = null;
            for (Map<String, String> r : rows) {
                if (matches(op, args, r)) {
                    row = r;
                    break;
                }
            }
            if (row == null) {
                return new Answer(failCode(op), message(op, op.opts.get("none")));
            }
            for (String check : parts(op.opts.get("checks"), ";")) {
                String[] tr = check.split(">", 2); // TEST, CODE:MESSAGE
                String[] cm = tr[1].split(":", 2);
                String test = tr[0];
                boolean holds;
                if (test.startsWith("@")) {
                    String sent = args.get(test.substring(1));
                    holds = sent != null && !sent.trim().isEmpty();
                } else {
                    String[] fv = test.split("=", 2);
                    String want = fv[1].startsWith("@") ? args.get(fv[1].substring(1)) : fv[1];
                    holds = want != null && want.equals(row.get(fv[0]));
                }
                if (!holds) {
                    return new Answer(cm[0], message(op, cm.length > 1 ? cm[1] : ""));
                }
            }
            for (String fv : list(op.opts.get("set"))) {
                String[] ft = fv.split("=", 2);
                row.put(ft[0], db.fill(ft[1], row, args));
            }
            String code = "1";
            for (String c : parts(op.opts.get("codes"), ";")) {
                String[] fvc = c.split("[=>]", 3);
                if (fvc[1].equals(row.get(fvc[0]))) {
                    code = fvc[2];
                    break;
                }
            }
            return new Answer(code, message(op, db.fill(op.opts.get("ok"), row, args)));
        });
        // the method that option "cases" ("VALUE=METHOD", ";" between) names for the value sent
        // as params[0], run with the same values; another value: "8", [] or with option "none" a
        // one-row message
        KINDS.put("switch", (op, args, rows, db) -> {
            for (String c : parts(op.opts.get("cases"), ";")) {
                String[] vm = c.split("=", 2);
                if (vm[0].equals(args.get(op.params[0]))) {
                    return db.call(vm[1], args);
                }
            }
            return new Answer("8", op.opts.containsKey("none") ? message(op, op.opts.get("none"))
                    : new ArrayList<>());
        });
    }

    /** The STATUS field of option "link" (table:APPLY,ACCEPT,STATUS). */
    static String linkStatus(Op op) {
        return op.opts.get("link").split("[:,]")[3];
    }

    /** The comma-separated parts of text, trimmed, without blanks; none for null. */
    static List<String> list(String text) {
        return parts(text, ",");
    }

    /** The parts of text between separators (a regular expression), trimmed, without blanks. */
    static List<String> parts(String text, String separator) {
        List<String> parts = new ArrayList<>();
        for (String part : text == null ? new String[0] : text.split(separator)) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /** A one-row message answer under each key of option "msgKey" (default "CONTENT"). */
    static List<Map<String, Object>> message(Op op, String text) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : msgKeys(op)) {
            row.put(key, text);
        }
        return Collections.singletonList(row);
    }

    /** The keys of messages: option "msgKey" (comma-separated), default "CONTENT". */
    static List<String> msgKeys(Op op) {
        return list(op.opts.containsKey("msgKey") ? op.opts.get("msgKey") : "CONTENT");
    }

    /** The code of a refusal: option "fail", default "0". */
    static String failCode(Op op) {
        return op.opts.containsKey("fail") ? op.opts.get("fail") : "0";
    }

    /** Whether a row passes the filters of the op's parameters that name a field. */
    static boolean matches(Op op, Map<String, String> args, Map<String, String> row) {
        return matches(op, args, row, p -> true);
    }

    /** Whether a row passes the filters of the parameters that use accepts. */
    static boolean matches(Op op, Map<String, String> args, Map<String, String> row,
                           Predicate<String> use) {
        for (int i = 0; i < op.params.length; i++) {
            String field = op.fields[i];
            String value = args.get(op.params[i]);
            if (field == null || !use.test(op.params[i])) {
                continue; // a paging value, or a filter left out
            }
            if (field.endsWith("?")) {
                if (value == null || value.isEmpty() || value.matches("0+")) {
                    continue;
                }
                field = field.substring(0, field.length() - 1);
            }
            boolean contains = field.endsWith("~");
            boolean ids = field.endsWith("*");
            boolean any = false;
            for (String f : (contains || ids ? field.substring(0, field.length() - 1) : field).split("\\|")) {
                String have = row.get(f);
                any |= contains ? have != null && have.contains(value == null ? "" : value)
                        : ids ? !Collections.disjoint(list(have), list(value))
                        : value != null && value.equals(have);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** A date as the screens send or show it: "2026-12-5", "2026/12/05", "2026-12-05 09:30[:00]". */
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})(?:\\D+(\\d{1,2})\\D(\\d{1,2})(?:\\D(\\d{1,2}))?)?\\D*");

    /** The date and time of text (see DATE), or null when it is none or not a real date. */
    static Calendar calendar(String text) {
        Matcher m = DATE.matcher(text == null ? "" : text.trim());
        if (!m.matches()) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setLenient(false);
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
                m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        try {
            c.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return null;
        }
        c.setLenient(true);
        return c;
    }

    /** The current time as the tables store it: "yyyy-MM-dd HH:mm". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Today at 00:00. */
    static Calendar startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Option "period" ("DATE[,SPAN]:BEGIN,END"): whether the row's BEGIN..END overlaps the period
     * around the sent DATE: its month when the sent SPAN is "1", its week (Monday to Sunday) for
     * "2", else its day. True without the option; false for a date that cannot be read.
     */
    static boolean inPeriod(String spec, Map<String, String> args, Map<String, String> row) {
        if (spec == null) {
            return true;
        }
        String[] p = spec.split(":");
        String[] ds = p[0].split(",");
        String[] be = p[1].split(",");
        Calendar c = calendar(args.get(ds[0]));
        Calendar begin = calendar(row.get(be[0]));
        Calendar end = calendar(row.get(be[1]));
        if (c == null || begin == null) {
            return false;
        }
        String span = ds.length > 1 ? args.get(ds[1]) : null;
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        if ("1".equals(span)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else if ("2".equals(span)) {
            c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7)); // back to Monday
        }
        Date start = c.getTime();
        c.add("1".equals(span) ? Calendar.MONTH : Calendar.DATE, "2".equals(span) ? 7 : 1);
        Date stop = c.getTime();
        Date last = end == null || end.before(begin) ? begin.getTime() : end.getTime();
        return begin.getTime().before(stop) && !last.before(start);
    }

    /**
     * Option "dates" ("BEGIN[,END]") of a new or changed row: the fields as "yyyy-MM-dd HH:mm";
     * the refusal message when one cannot be read or END is before BEGIN, else null.
     */
    static String dates(String spec, Map<String, String> row) {
        List<Calendar> read = new ArrayList<>();
        for (String f : list(spec)) {
            Calendar c = calendar(row.get(f));
            if (c == null) {
                return "请选择正确的时间";
            }
            row.put(f, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime()));
            read.add(c);
        }
        return read.size() > 1 && read.get(1).before(read.get(0)) ? "结束时间不能早于开始时间" : null;
    }

    /**
     * Option "side" ("PARAM:A,B") on a row of a list: the row as the party that PARAM sends sees
     * it; when that party is in field A, a copy with A and B swapped, so that A always holds the
     * other party (e.g. the friend in a request either of the two made). Without the option, or
     * when the party is not in A, the row itself.
     */
    static Map<String, String> side(String spec, Map<String, String> args, Map<String, String> row) {
        if (spec == null) {
            return row;
        }
        String[] pf = spec.split(":", 2);
        String[] ab = pf[1].split(",");
        String party = args.get(pf[0]);
        if (party == null || !party.equals(row.get(ab[0]))) {
            return row;
        }
        Map<String, String> seen = new LinkedHashMap<>(row);
        seen.put(ab[0], row.get(ab[1]));
        seen.put(ab[1], row.get(ab[0]));
        return seen;
    }

    /** The text fields of an answer row (nested rows left out), to test filters on it. */
    static Map<String, String> texts(Map<String, Object> out) {
        Map<String, String> texts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : out.entrySet()) {
            if (e.getValue() instanceof String) {
                texts.put(e.getKey(), (String) e.getValue());
            }
        }
        return texts;
    }

    /** Option "order" ("FIELD" or "-FIELD" for descending): sorts the rows by that text. */
    static void order(String spec, List<Map<String, Object>> rows) {
        if (spec == null) {
            return;
        }
        String field = spec.replace("-", "");
        Comparator<Map<String, Object>> by = Comparator.comparing(r -> String.valueOf(r.get(field)));
        rows.sort(spec.startsWith("-") ? by.reversed() : by);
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

    // the last number that "{#}" in a template gave (see the check kind)
    private int serial;

    Engine(Map<String, List<Map<String, String>>> tables) {
        this.tables = tables;
    }

    /** Runs a method; null when the method is unknown. */
    Answer call(String method, Map<String, String> args) {
        Op op = METHODS.get(method);
        if (op == null) {
            return null;
        }
        if (op.opts.containsKey("via")) {
            args = new HashMap<>(args);
            for (String one : parts(op.opts.get("via"), ";")) {
                String[] pv = one.split("[=>]"); // PARAM, table.KEY, FIELD
                Map<String, String> row = ref(pv[1], args.get(pv[0]));
                if (row != null) {
                    args.put(pv[0], row.get(pv[2]));
                }
            }
        }
        Answer answer = KINDS.get(op.kind).run(op, args, table(op.table), this);
        String statusMsg = op.opts.get("statusMsg");
        if (statusMsg != null && !"1".equals(answer.code) && !answer.data.isEmpty()) {
            Object text = answer.data.get(0).get(msgKeys(op).get(0));
            answer.status.put(statusMsg, text == null ? null : text.toString());
        }
        return answer;
    }

    /**
     * Option "join" on a row of a list: a copy of the row with, for each "table.KEY[:OWN][=FIELDS]"
     * (";" between), the row of table whose KEY equals this row's OWN (default KEY): with FIELDS
     * (comma-separated, "SRC>DST" renames) those fields are set, else all its fields are added
     * under the row's own. Without such a row the row is left out (null), unless the part
     * starts with "?": then missing FIELDS are set to "". After the "?", "[F=V]" limits the part
     * to the rows whose F is V (for other rows it finds no row), e.g. to join an action's object
     * from the table of its kind.
     */
    Map<String, Object> join(String spec, Map<String, String> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String one : parts(spec, ";")) {
            boolean optional = one.startsWith("?");
            String body = optional ? one.substring(1) : one;
            String[] cond = null;
            if (body.startsWith("[")) {
                cond = body.substring(1, body.indexOf(']')).split("=", 2);
                body = body.substring(body.indexOf(']') + 1);
            }
            String[] pf = body.split("=", 2);
            String[] tk = pf[0].split("[.:]"); // table, KEY, OWN
            Object own = out.get(tk[tk.length > 2 ? 2 : 1]);
            Map<String, String> other = cond != null && !cond[1].equals(out.get(cond[0])) ? null
                    : ref(tk[0] + "." + tk[1], own == null ? null : own.toString());
            if (other == null && !optional) {
                return null;
            }
            if (pf.length == 1) {
                if (other != null) {
                    Map<String, Object> joined = new LinkedHashMap<>(other);
                    joined.putAll(out);
                    out = joined;
                }
                continue;
            }
            for (String f : list(pf[1])) {
                String[] sd = f.split(">");
                if (other != null) {
                    out.put(sd[sd.length - 1], other.get(sd[0]));
                } else {
                    out.putIfAbsent(sd[sd.length - 1], "");
                }
            }
        }
        return out;
    }

    /**
     * Option "count" on a row of an answer: for each "KEY=table.FIELD:OWN[:COND&COND]" (";"
     * between), how many rows of table have FIELD equal to the row's OWN and meet each COND
     * ("F=V", or "F=@PARAM" for the sent value of PARAM), as text under KEY; a KEY named more
     * than once gets the sum (e.g. comments kept in two tables).
     */
    void count(String spec, Map<String, String> args, Map<String, Object> out) {
        Map<String, Integer> sums = new HashMap<>();
        for (String one : parts(spec, ";")) {
            String[] kv = one.split("=", 2);
            String[] p = kv[1].split(":", 3); // table.FIELD, OWN, CONDS
            String[] tf = p[0].split("\\.");
            int n = 0;
            for (Map<String, String> r : table(tf[0])) {
                boolean meets = r.get(tf[1]) != null && r.get(tf[1]).equals(out.get(p[1]));
                for (String cond : parts(p.length > 2 ? p[2] : null, "&")) {
                    String[] fv = cond.split("=", 2);
                    String want = fv[1].startsWith("@") ? args.get(fv[1].substring(1)) : fv[1];
                    meets &= want != null && want.equals(r.get(fv[0]));
                }
                n += meets ? 1 : 0;
            }
            n += sums.containsKey(kv[0]) ? sums.get(kv[0]) : 0;
            sums.put(kv[0], n);
            out.put(kv[0], String.valueOf(n));
        }
    }

    /**
     * A template of the check kind filled in: "{FIELD}" the row's value, "{@PARAM}" the sent
     * value, "{#}" a new number; null stays null.
     */
    String fill(String template, Map<String, String> row, Map<String, String> args) {
        if (template == null) {
            return null;
        }
        StringBuffer out = new StringBuffer();
        Matcher m = Pattern.compile("\\{([^}]*)\\}").matcher(template);
        while (m.find()) {
            String name = m.group(1);
            String value = "#".equals(name) ? String.valueOf(++serial)
                    : name.startsWith("@") ? args.get(name.substring(1)) : row.get(name);
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Option "collect" on a row of an answer: for each "KEY=OWN>table.KEY2.FIELD" (";" between),
     * the FIELD of the table rows whose KEY2 is one of the row's comma-separated OWN ids, in
     * that order and joined by ";", under KEY.
     */
    void collect(String spec, Map<String, Object> out) {
        for (String one : parts(spec, ";")) {
            String[] kv = one.split("=", 2);
            String[] p = kv[1].split(">"); // OWN, table.KEY2.FIELD
            String[] tkf = p[1].split("\\.");
            List<String> values = new ArrayList<>();
            for (String id : list((String) out.get(p[0]))) {
                Map<String, String> r = find(table(tkf[0]), tkf[1], id);
                if (r != null) {
                    values.add(r.get(tkf[2]) == null ? "" : r.get(tkf[2]));
                }
            }
            out.put(kv[0], String.join(";", values));
        }
    }

    /**
     * Option "sub" ("METHOD=SRC>DST,...") on a row of an answer: runs METHOD with the sent
     * values plus the row's fields and copies the named fields of its first row (a field may be
     * renamed: SRC>DST); when it finds nothing, option "subNone" (F=V,...) sets the fields.
     */
    void sub(Op op, Map<String, String> args, Map<String, Object> out) {
        String spec = op.opts.get("sub");
        if (spec == null) {
            return;
        }
        String[] mf = spec.split("=", 2);
        Map<String, String> subArgs = new HashMap<>(args);
        for (Map.Entry<String, Object> e : out.entrySet()) {
            if (e.getValue() instanceof String) {
                subArgs.put(e.getKey(), (String) e.getValue());
            }
        }
        Answer got = call(mf[0], subArgs);
        if (got != null && "1".equals(got.code)) {
            for (String f : list(mf[1])) {
                String[] sd = f.split(">");
                out.put(sd[sd.length - 1], got.data.get(0).get(sd[0]));
            }
        } else {
            for (String f : list(op.opts.get("subNone"))) {
                String[] fv = f.split("=", 2);
                out.put(fv[0], fv.length > 1 ? fv[1] : "");
            }
        }
    }

    /**
     * Option "refOrText" ("FIELD=table.KEY.NAME>NAMEFIELD,TEXTFIELD,TYPEFIELD") on a new or
     * changed row: when FIELD names a row of table (KEY) it stays, NAMEFIELD gets that row's NAME,
     * TEXTFIELD "" and TYPEFIELD "1"; otherwise FIELD is free text: it moves to TEXTFIELD and
     * NAMEFIELD, FIELD becomes "" and TYPEFIELD "2" ("" when there is no text).
     */
    void refOrText(String spec, Map<String, String> row) {
        if (spec == null) {
            return;
        }
        String[] fp = spec.split("=", 2);
        String[] rt = fp[1].split(">"); // table.KEY.NAME, "NAMEFIELD,TEXTFIELD,TYPEFIELD"
        String[] tkn = rt[0].split("\\.");
        String[] dst = rt[1].split(",");
        String value = row.get(fp[0]) == null ? "" : row.get(fp[0]).trim();
        Map<String, String> other = ref(tkn[0] + "." + tkn[1], value);
        if (other != null) {
            row.put(dst[0], other.get(tkn[2]));
            row.put(dst[1], "");
            row.put(dst[2], "1");
        } else {
            row.put(fp[0], "");
            row.put(dst[0], value);
            row.put(dst[1], value);
            row.put(dst[2], value.isEmpty() ? "" : "2");
        }
    }

    /**
     * Option "log" ("table:ID:ENTRY,..."): after a write, a new row first in table with a new
     * number in ID and, per ENTRY, "SRC>DST" (the written row's SRC), "F=V", "F=@PARAM" (the sent
     * value) or "F=@now" (the current time, as "yyyy-MM-dd HH:mm"), later entries winning.
     */
    void log(Op op, Map<String, String> args, Map<String, String> row) {
        String spec = op.opts.get("log");
        if (spec == null) {
            return;
        }
        String[] p = spec.split(":", 3); // table, ID, entries
        List<Map<String, String>> rows = table(p[0]);
        int max = 0;
        for (Map<String, String> r : rows) {
            max = Math.max(max, number(r.get(p[1]), 0));
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put(p[1], String.valueOf(max + 1));
        for (String e : list(p[2])) {
            if (e.contains(">")) {
                String[] sd = e.split(">");
                entry.put(sd[1], row.get(sd[0]));
            } else {
                String[] fv = e.split("=", 2);
                entry.put(fv[0], "@now".equals(fv[1]) ? now()
                        : fv[1].startsWith("@") ? args.get(fv[1].substring(1)) : fv[1]);
            }
        }
        rows.add(0, entry);
    }

    /**
     * Option "nest" on a row of an answer: for each "KEY=table.FIELD:OWN[:ROWKEY][=FIELDS]" (";"
     * between), the rows of table whose FIELD equals the row's OWN, as an array under KEY
     * (numbered from 1 in ROWKEY when given; with FIELDS, comma-separated, "SRC>DST" renames,
     * only those fields of each row).
     */
    void nest(String spec, Map<String, Object> out) {
        for (String one : spec.split(";")) {
            String[] kv = one.split("=", 3); // KEY, table.FIELD:OWN[:ROWKEY], FIELDS
            String[] p = kv[1].split("[.:]"); // table, FIELD, OWN, ROWKEY
            List<Map<String, String>> nested = new ArrayList<>();
            for (Map<String, String> r : table(p[0])) {
                if (r.get(p[1]) != null && r.get(p[1]).equals(out.get(p[2]))) {
                    Map<String, String> copy = new LinkedHashMap<>();
                    if (kv.length > 2) {
                        for (String f : list(kv[2])) {
                            String[] sd = f.split(">");
                            copy.put(sd[sd.length - 1], r.get(sd[0]));
                        }
                    } else {
                        copy.putAll(r);
                    }
                    if (p.length > 3) {
                        copy.put(p[3], String.valueOf(nested.size() + 1));
                    }
                    nested.add(copy);
                }
            }
            out.put(kv[0], nested);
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

    /** The row of "table.KEY" whose KEY equals value ("a.K|b.K2": the first found), or null. */
    Map<String, String> ref(String tableKey, String value) {
        for (String one : tableKey.split("\\|")) {
            String[] tk = one.split("\\.");
            Map<String, String> row = find(table(tk[0]), tk[1], value);
            if (row != null) {
                return row;
            }
        }
        return null;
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
