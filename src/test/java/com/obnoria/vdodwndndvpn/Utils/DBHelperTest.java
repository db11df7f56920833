package com.obnoria.vdodwndndvpn.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void savedPairIsFoundByWhatsAppNameAndDeletedBySavedName() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        assertFalse(db.getsavesData("a.jpg"));
        db.insertdata("a.jpg", "wa_img_1.jpg");
        assertTrue(db.getsavesData("a.jpg"));
        assertTrue(db.getsavesDatabysavedlist("wa_img_1.jpg"));
        db.removeSinglesavedContact("wa_img_1.jpg");
        assertFalse(db.getsavesData("a.jpg"));
        assertFalse(db.getsavesDatabysavedlist("wa_img_1.jpg"));
    }
}
