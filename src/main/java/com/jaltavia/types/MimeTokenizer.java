/*
 * Splits a MIME content-type string such as "text/html; charset=utf-8" into tokens, one token per
 * nextToken call. The constructor puts a cursor at the start of the input. Each nextToken call
 * skips whitespace, reads one token at the cursor, stores its kind in type and its text in value,
 * and returns the kind. A word ends at any tspecial, control or whitespace character. The
 * delimiters '/', ';' and '=' come back as one-character tokens whose kind is their own character
 * code. In parameter mode a value is instead read up to the ';' separator, with backslash escapes
 * removed.
 */
package com.jaltavia.types;

public final class MimeTokenizer {

    /**
     * The input must be non-null, because its length is read here. The kind stays TOKEN_START
     * until the first nextToken call.
     */
    public MimeTokenizer(String input) {
        this.input = input;
        position = 0;
        length = input.length();
        type = TOKEN_START;
        value = "";        // an empty value by default
        parameterMode = false;
        // The separator marks the end of a parameter value in readParameterValue.
        separator = ';';
    }

    private void setParameterMode(boolean flag) {
        parameterMode = flag;
    }

    private int getType() {
        return type;
    }

    private String getValue() {
        return value;
    }

    /**
     * Lookahead by one token
     */

    public final int nextToken() {
        // Once the cursor reaches the end, every later call keeps returning TOKEN_EOI with a null
        // value.
        if (position >= length) {
            type = TOKEN_EOI;
            value = null;

        } else {
            // First, skip all whitespace characters
            for (; position < length && Character.isWhitespace(input.charAt(position)); position++) ;

            // Input that ends in whitespace also yields TOKEN_EOI here, not an empty word.
            if (position >= length) {
                type = TOKEN_EOI;
                value = null;

            } else {
                char c = input.charAt(position);

                // A parameter value may start with any character except the two delimiters. So
                // "utf-8" or "a/b" is read whole, not as words and slashes.
                if (parameterMode && c != ';' && c != '=') {
                    readParameterValue();

                } else if (isTokenChar(c)) {
                    readWord();

                } else if (c == '/' || c == ';' || c == '=') {
                    // The char is stored as its code, which equals TOKEN_SLASH (47),
                    // TOKEN_SEMICOLON (59) or TOKEN_EQUALS (61).
                    type = c;
                    value = Character.valueOf(c).toString();
                    position++;
                } else {
                    // Any other character, such as '(' or '@', is consumed as a one-character
                    // TOKEN_UNKNOWN, so the cursor always moves forward.
                    type = TOKEN_UNKNOWN;
                    value = Character.valueOf(c).toString();
                    position++;
                }

            }

        }
        // For "text/html; a=b" outside parameter mode, successive calls return STRING "text", 47,
        // STRING "html", 59, STRING "a", 61, STRING "b", then TOKEN_EOI.
        return type;
    }

    /**
     * This runs only when the current char is a token char, so the word is at least one character
     * long.
     */
    private void readWord() {
        int start = position;
        for (; position < length && isTokenChar(input.charAt(position)); position++) {
        }
        type = TOKEN_STRING;
        value = input.substring(start, position);
    }


    /**
     * Reads a parameter value up to (not including) the separator,
     * resolving backslash-escaped characters.
     * Quoted strings are not handled.
     */
    private void readParameterValue() {
        int start = position;
        boolean gotCr = false;
        // The scan stops at the first separator, even one after a backslash. It keeps any '=' and
        // trailing spaces, so "a=b ;c" gives "a=b ".
        while (position < length && !gotCr) {
            if (input.charAt(position) != separator) {
                position++;
            } else {
                gotCr = true;
            }
        }
        type = TOKEN_STRING;

        String substring = input.substring(start, position);
        int count = substring.length();
        StringBuffer buf = new StringBuffer();
        buf.ensureCapacity(count);
        for (int i = 0; i < count; i++) {
            char c = substring.charAt(i);

            // A backslash makes the next char literal, so x\"y becomes x"y. A lone backslash at
            // the very end is kept.
            if (c == '\\') {
                if (i < count - 1) {
                    buf.append(substring.charAt(i + 1));
                    i++;
                } else {
                    buf.append(c);
                }
            } else {
                buf.append(c);
            }
        }
        // The cursor is left on the separator, so the next call returns it as a ';' token.
        value = buf.toString();
    }

    private static boolean isControlChar(char c) {
        return Character.isISOControl(c);
    }

    private static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c);
    }

    /**
     * A token char is anything outside these three sets, so '-', '.', '+' and '*' all count as
     * token chars.
     */
    private static boolean isTokenChar(char c) {
        return !isTspecial(c) && !Character.isISOControl(c) && !Character.isWhitespace(c);
    }

    /**
     * Uses the same escape rule as readParameterValue on any string: the pair \n becomes n, and a
     * final lone backslash is kept.
     */
    private static String unescape(String str) {

        int count = str.length();
        StringBuffer buf = new StringBuffer();
        buf.ensureCapacity(count);
        for (int i = 0; i < count; i++) {
            char c = str.charAt(i);

            if (c == '\\') {
                if (i < count - 1) {
                    buf.append(str.charAt(i + 1));
                    i++;
                } else {
                    buf.append(c);
                }
            } else {
                buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Turns a token kind into a readable name for messages. For example, describeType(59) gives
     * "';'".
     */
    public static String describeType(int type) {
        String s = "really unknown";
        switch (type) {
            // Any other value gives "really unknown".
            case TOKEN_SLASH:
                s = "'/'";
                break;

            case TOKEN_SEMICOLON:
                s = "';'";
                break;

            case TOKEN_EQUALS:
                s = "'='";
                break;

            case TOKEN_EOI:
                s = "EOI";
                break;

            case TOKEN_UNKNOWN:
                s = "unknown";
                break;

            case TOKEN_STRING:
                s = "string";
                break;

            case TOKEN_START:
                s = "start";
                break;
        }
        return s;
    }

    /**
     * These fifteen characters end a word in readWord and are never part of one.
     */
    private static boolean isTspecial(char c) {
        switch (c) {
            default:
                return false;

            case '(':
            case ')':
            case '/':
            case '<':
            case '>':
            case '@':
            case ',':
            case ';':
            case ':':
            case '\\':
            case '"':
            case '[':
            case ']':
            case '?':
            case '=':
                return true;
        }
    }


    private String input;
    private int position;
    private int length;
    /**
     * Kind of the last token read: TOKEN_START before any call, then one of the constants below.
     */
    private int type;
    /**
     * Text of the last token. It is null after TOKEN_EOI.
     */
    String value;
    /**
     * When true, nextToken reads a raw parameter value instead of a word.
     */
    boolean parameterMode;
    private char separator;
    public static final int TOKEN_UNKNOWN = 0;
    public static final int TOKEN_START = 1;
    public static final int TOKEN_STRING = 2;
    public static final int TOKEN_EOI = 5;
    /**
     * These equal the char codes of '/', ';' and '=', so nextToken can store the char itself as
     * the kind.
     */
    public static final int TOKEN_SLASH = 47;
    public static final int TOKEN_SEMICOLON = 59;
    public static final int TOKEN_EQUALS = 61;
}
