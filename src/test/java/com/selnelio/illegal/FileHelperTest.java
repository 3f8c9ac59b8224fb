package com.selnelio.illegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

    @Test
    public void writtenFileIsNotPlainAndReadsBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String path = context.getFilesDir() + "/l.dat";
        // é, 世 and the emoji take 2, 3 and 4 bytes in UTF-8, so the round trip covers multi-byte
        // characters.
        String content = "[{\"purchaseTime\":\"1\",\"productId\":\"gem_100\",\"note\":\"é世😀\"}]";

        FileHelper.writeFile(path, content);

        String stored = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        assertFalse(stored.contains("gem_100"));
        assertEquals(content, FileHelper.readFile(path));
    }

    @Test
    public void log1RejectsWhatLogDidNotWrite() {
        // Plain JSON is not something log produced, so log1 gives null.
        assertNull(NetWorkHelper.log1("{\"orders\":[]}"));
        assertNull(NetWorkHelper.log1("/w=="));
    }
}
