/*
 * Tests MimeTypeRegistry's parsing and MimeTokenizer's token stream. Each registry test builds its
 * input from a string and reads results straight from extensionMap, so the tests check the parsed
 * entries themselves rather than a lookup method.
 */
package com.jaltavia.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class MimeTypeRegistryTest {

    private static MimeTypeRegistry load(String text) throws IOException {
        // Every character in these strings is ASCII, so ISO-8859-1 turns each one into exactly one
        // byte.
        return new MimeTypeRegistry(new ByteArrayInputStream(text.getBytes(StandardCharsets.ISO_8859_1)));
    }

    private static String type(MimeTypeRegistry registry, String extension) {
        // extensionMap is read raw and its value cast, so an extension with no entry gives null
        // here.
        MimeTypeEntry entry = (MimeTypeEntry) registry.extensionMap.get(extension);
        return entry == null ? null : entry.mimeType;
    }

    @Test
    public void readsPlainAndNameValueLinesAndSkipsComments() throws IOException {
        MimeTypeRegistry registry = load("# image/gif gif\nimage/jpeg jpg jpeg\n"
                + "type=\"text/plain\" exts=txt,text\n");
        assertEquals("image/jpeg", type(registry, "jpeg"));
        assertEquals("text/plain", type(registry, "txt"));
        assertEquals("text/plain", type(registry, "text"));
        // The '#' line is a comment, so gif is never registered.
        assertNull(type(registry, "gif"));
    }

    @Test
    public void joinsContinuedLinesAndLetLaterLinesReplace() throws IOException {
        // The backslash and newline join mp and 4 into mp4. The later line remaps m4v. A backslash
        // at the very end of the input still keeps png.
        MimeTypeRegistry registry = load("video/mp4 mp\\\n4 m4v\nvideo/x-m4v m4v\nimage/png png\\");
        assertEquals("video/mp4", type(registry, "mp4"));
        assertEquals("video/x-m4v", type(registry, "m4v"));
        assertEquals("image/png", type(registry, "png"));
    }

    @Test
    public void badNameValueEntryEndsTheLineKeepingEarlierExtensions() throws IOException {
        // broken has no '=', so parsing of the line stops there: mp3 was already stored and mp2 is
        // never reached.
        MimeTypeRegistry registry = load("type=audio/mpeg exts=mp3 broken exts=mp2\n");
        assertEquals("audio/mpeg", type(registry, "mp3"));
        assertNull(type(registry, "mp2"));
    }

    @Test
    public void tokenizerGivesWordsSeparatorsAndEndOfInput() {
        MimeTokenizer tokenizer = new MimeTokenizer("text/plain; charset=x?");
        int[] expected = {MimeTokenizer.TOKEN_STRING, MimeTokenizer.TOKEN_SLASH, MimeTokenizer.TOKEN_STRING,
                MimeTokenizer.TOKEN_SEMICOLON, MimeTokenizer.TOKEN_STRING, MimeTokenizer.TOKEN_EQUALS,
                MimeTokenizer.TOKEN_STRING, MimeTokenizer.TOKEN_UNKNOWN, MimeTokenizer.TOKEN_EOI};
        for (int type : expected) {
            // Types are compared through describeType, so a failure prints names instead of ints.
            assertEquals(MimeTokenizer.describeType(type), MimeTokenizer.describeType(tokenizer.nextToken()));
        }
        // '?' gives TOKEN_UNKNOWN, and once the end of input is reached, value is null.
        assertNull(tokenizer.value);
    }
}
