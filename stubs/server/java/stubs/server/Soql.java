/* Stand-in for the backend (tests and the start runner only): the small SOQL evaluator of StandInServer,
 * run over the records the stand-in stores. */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * select f1,f2 from Obj [where cond] [order by f [asc|desc] [nulls first|last], …] [limit n] [offset n].
 * cond: field (=|!=|<>|<|<=|>|>=) literal, field [not] in (literals), and/or/not, parentheses.
 * Literals: 'quoted' (backslash escapes), numbers, true/false, null, unquoted dates and datetimes.
 * Field names and string comparisons ignore case, as SOQL does. Anything else is a MALFORMED_QUERY.
 */
final class Soql {

    static final DateTimeFormatter SF_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
            .withZone(ZoneOffset.UTC);

    final List<String> fields = new ArrayList<>();
    String from;
    private Node where;
    private final List<String[]> order = new ArrayList<>();
    private int limit = Integer.MAX_VALUE;
    private int offset;

    private final List<String> toks = new ArrayList<>();
    private int pos;

    private Soql(String text) {
        tokenize(text);
        expectWord("select");
        do {
            fields.add(ident());
        } while (accept(","));
        expectWord("from");
        from = ident();
        if (acceptWord("where")) where = or();
        if (acceptWord("order")) {
            expectWord("by");
            do {
                String f = ident();
                String dir = acceptWord("desc") ? "desc" : (acceptWord("asc") ? "asc" : "asc");
                if (acceptWord("nulls") && !acceptWord("first")) expectWord("last");
                order.add(new String[]{f, dir});
            } while (accept(","));
        }
        if (acceptWord("limit")) limit = Integer.parseInt(next());
        if (acceptWord("offset")) offset = Integer.parseInt(next());
        if (pos < toks.size()) throw new IllegalArgumentException("unexpected token: " + toks.get(pos));
    }

    static Soql parse(String text) {
        return new Soql(text);
    }

    /**
     * Matching records of the FROM object, ordered and paged, each cut down to the select list with
     * attributes {type,url}. The table function gives the stored records and the object's own name.
     */
    List<JsonObject> run(Function<String, Collection<JsonObject>> table, String typeName, String version,
                         Function<JsonObject, JsonObject> view) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : table.apply(from)) {
            if (where == null || where.test(r)) hits.add(r);
        }
        for (int i = order.size() - 1; i >= 0; i--) {
            final String f = order.get(i)[0];
            Comparator<JsonObject> c = (a, b) -> compareValues(field(a, f), field(b, f));
            hits.sort("desc".equals(order.get(i)[1]) ? c.reversed() : c);
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = offset; i < hits.size() && out.size() < limit; i++) {
            JsonObject r = view.apply(hits.get(i));
            JsonObject o = new JsonObject();
            JsonObject attributes = new JsonObject();
            attributes.addProperty("type", typeName);
            attributes.addProperty("url", "/services/data/" + version + "/sobjects/" + typeName + "/" + r.get("Id").getAsString());
            o.add("attributes", attributes);
            for (String f : fields) {
                String k = key(r, f);
                o.add(k != null ? k : f, k != null ? r.get(k) : JsonNull.INSTANCE);
            }
            out.add(o);
        }
        return out;
    }

    // ---- record helpers (shared with StandInServer)

    /** The record's own spelling of a field, matched ignoring case, or null. */
    static String key(JsonObject r, String name) {
        if (r.has(name)) return name;
        for (String k : r.keySet()) if (k.equalsIgnoreCase(name)) return k;
        return null;
    }

    static JsonElement field(JsonObject r, String name) {
        String k = key(r, name);
        return k == null ? JsonNull.INSTANCE : r.get(k);
    }

    static Instant instant(String s) {
        try {
            return OffsetDateTime.parse(s, SF_DATE).toInstant();
        } catch (Exception ignore) {
        }
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (Exception ignore) {
        }
        try {
            return LocalDate.parse(s.length() >= 10 ? s.substring(0, 10) : s).atStartOfDay().toInstant(ZoneOffset.UTC);
        } catch (Exception e) {
            return null;
        }
    }

    static Double number(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** Nulls first; numbers, datetimes, then text ignoring case. */
    static int compareValues(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
        if (an || bn) return an == bn ? 0 : (an ? -1 : 1);
        Double x = number(a), y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        String s = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String t = b.isJsonPrimitive() ? b.getAsString() : b.toString();
        if (s.matches("\\d{4}-\\d\\d-\\d\\d.*") && t.matches("\\d{4}-\\d\\d-\\d\\d.*")) {
            Instant i = instant(s), j = instant(t);
            if (i != null && j != null) return i.compareTo(j);
        }
        return s.compareToIgnoreCase(t);
    }

    // ---- where clause

    private interface Node {
        boolean test(JsonObject r);
    }

    private Node or() {
        Node left = and();
        while (acceptWord("or")) {
            final Node l = left, r = and();
            left = rec -> l.test(rec) || r.test(rec);
        }
        return left;
    }

    private Node and() {
        Node left = not();
        while (acceptWord("and")) {
            final Node l = left, r = not();
            left = rec -> l.test(rec) && r.test(rec);
        }
        return left;
    }

    private Node not() {
        if (acceptWord("not")) {
            final Node n = not();
            return rec -> !n.test(rec);
        }
        if (accept("(")) {
            Node n = or();
            expect(")");
            return n;
        }
        final String f = ident();
        boolean negate = acceptWord("not");
        if (acceptWord("in")) {
            expect("(");
            final List<Object> values = new ArrayList<>();
            do {
                values.add(literal());
            } while (accept(","));
            expect(")");
            final boolean neg = negate;
            return rec -> {
                boolean hit = false;
                for (Object v : values) hit |= matches(field(rec, f), "=", v);
                return hit != neg;
            };
        }
        if (negate) throw new IllegalArgumentException("expected IN after NOT");
        final String op = next();
        if (!op.matches("=|!=|<>|<|<=|>|>=")) throw new IllegalArgumentException("unknown operator: " + op);
        final Object v = literal();
        return rec -> matches(field(rec, f), op, v);
    }

    private static final Object NULL = new Object();

    /** SOQL comparison of a stored value with a literal. An unset checkbox counts as false. */
    private static boolean matches(JsonElement value, String op, Object literal) {
        boolean eq = op.equals("=");
        boolean ne = op.equals("!=") || op.equals("<>");
        boolean unset = value == null || value.isJsonNull();
        if (literal == NULL) return eq ? unset : ne && !unset;
        if (literal instanceof Boolean) {
            boolean b = !unset && value.isJsonPrimitive() && value.getAsString().equalsIgnoreCase("true");
            return eq ? b == (Boolean) literal : ne && b != (Boolean) literal;
        }
        if (unset) return ne;
        int c;
        if (literal instanceof Double) {
            Double d = number(value);
            if (d == null) return ne;
            c = Double.compare(d, (Double) literal);
        } else if (literal instanceof Instant) {
            Instant i = value.isJsonPrimitive() ? instant(value.getAsString()) : null;
            if (i == null) return ne;
            c = i.compareTo((Instant) literal);
        } else {
            String s = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            c = s.compareToIgnoreCase((String) literal);
        }
        switch (op) {
            case "=": return c == 0;
            case "<": return c < 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            case ">=": return c >= 0;
            default: return c != 0;
        }
    }

    private Object literal() {
        String t = next();
        if (t.startsWith("'")) return t.substring(1);
        if (t.equalsIgnoreCase("null")) return NULL;
        if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) return Boolean.parseBoolean(t.toLowerCase(Locale.US));
        if (t.matches("\\d{4}-\\d\\d-\\d\\d.*")) {
            Instant i = instant(t);
            if (i == null) throw new IllegalArgumentException("bad date: " + t);
            return i;
        }
        if (t.matches("-?\\d+(\\.\\d+)?")) return Double.parseDouble(t);
        throw new IllegalArgumentException("bad literal: " + t);
    }

    // ---- tokens ('quoted' tokens keep their leading quote and lose the closing one)

    private void tokenize(String s) {
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                StringBuilder b = new StringBuilder("'");
                i++;
                while (i < s.length() && s.charAt(i) != '\'') {
                    if (s.charAt(i) == '\\' && i + 1 < s.length()) i++;
                    b.append(s.charAt(i++));
                }
                if (i >= s.length()) throw new IllegalArgumentException("unterminated string");
                i++;
                toks.add(b.toString());
            } else if ("(),".indexOf(c) >= 0) {
                toks.add(String.valueOf(c));
                i++;
            } else if ("=!<>".indexOf(c) >= 0) {
                int j = i + 1;
                if (j < s.length() && "=>".indexOf(s.charAt(j)) >= 0) j++;
                toks.add(s.substring(i, j));
                i = j;
            } else {
                int j = i;
                while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || "_.:-+".indexOf(s.charAt(j)) >= 0)) j++;
                if (j == i) throw new IllegalArgumentException("unexpected character: " + c);
                toks.add(s.substring(i, j));
                i = j;
            }
        }
    }

    private String next() {
        if (pos >= toks.size()) throw new IllegalArgumentException("unexpected end of query");
        return toks.get(pos++);
    }

    private String ident() {
        String t = next();
        if (!t.matches("[A-Za-z][A-Za-z0-9_.]*")) throw new IllegalArgumentException("expected a name at: " + t);
        if (t.matches("(?i)select|from|where")) throw new IllegalArgumentException("unexpected keyword: " + t);
        return t;
    }

    private boolean accept(String t) {
        if (pos < toks.size() && toks.get(pos).equals(t)) {
            pos++;
            return true;
        }
        return false;
    }

    private boolean acceptWord(String w) {
        if (pos < toks.size() && toks.get(pos).equalsIgnoreCase(w)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String t) {
        if (!accept(t)) throw new IllegalArgumentException("expected '" + t + "'");
    }

    private void expectWord(String w) {
        if (!acceptWord(w)) throw new IllegalArgumentException("expected " + w.toUpperCase(Locale.US));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
