/*
 * Walks one line with a single cursor. hasMoreTokens skips blanks and reports whether text
 * remains. nextToken returns the next word, a lone "=", or a quoted value with its quotes removed.
 * nextToken reads the character at the cursor without checking, so hasMoreTokens must confirm one
 * remains first.
 */
package com.jaltavia.types;

/**
 * Splits a name=value line such as type=text/plain exts=txt,text into tokens: words, "=" as a
 * token of its own, and quoted values ("a b" gives a b, with \" as an escaped quote).
 */
final class MimeLineTokenizer {

    MimeLineTokenizer(String line) {
        this.line = line;
        position = 0;
    }

    boolean hasMoreTokens() {
        skipWhitespace();
        return position < line.length();
    }

    String nextToken() {
        skipWhitespace();
        char c = line.charAt(position);
        if (c == '=') {
            position++;
            return "=";
        }
        StringBuilder token = new StringBuilder();
        if (c == '"') {
            // Inside quotes a backslash is skipped and the character after it is kept, so the
            // input a\"b gives a"b; a missing closing quote takes the rest of the line.
            for (position++; position < line.length() && line.charAt(position) != '"'; position++) {
                if (line.charAt(position) == '\\' && position + 1 < line.length()) {
                    position++;
                }
                token.append(line.charAt(position));
            }
            // Steps past the closing quote, or else the next call would open a new quoted token on
            // it.
            position++;
            return token.toString();
        }
        for (; position < line.length(); position++) {
            c = line.charAt(position);
            // A word stops at = or whitespace without consuming it, so type=text yields type, =,
            // text.
            if (c == '=' || Character.isWhitespace(c)) {
                break;
            }
            token.append(c);
        }
        return token.toString();
    }

    private void skipWhitespace() {
        while (position < line.length() && Character.isWhitespace(line.charAt(position))) {
            position++;
        }
    }

    private final String line;
    private int position;
}
