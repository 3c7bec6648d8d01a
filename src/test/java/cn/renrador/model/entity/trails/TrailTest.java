/*
 * Converts a one-point trail on a horizontal note with Trail.fromEntity, then reads the Base64
 * payload back as floats to check the point's order. The point (120, 45) must come out as 45 then
 * 120, and the start time must be copied unchanged.
 */
package cn.renrador.model.entity.trails;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A trail of a horizontal note is serialized in window coordinates as one Base64 line. */
@RunWith(RobolectricTestRunner.class)
public class TrailTest {

    @Test
    public void aHorizontalNoteSwapsTheAxes() {
        TrailsEntity entity = new TrailsEntity();
        entity.setBlock("b1");
        entity.getTrails().add(new PointEntity(120, 45));
        entity.setStartTime(1000);
        entity.setEndTime(2000);
        NoteEntity note = new NoteEntity();
        // A flag of 1 marks the note as horizontal, which is what makes fromEntity swap the axes.
        note.setIsHorizontal(1);

        Trail trail = new Trail();
        trail.fromEntity(entity, note);

        // Floats are read little-endian; reading with the buffer's default big-endian order would
        // give other values.
        ByteBuffer data = ByteBuffer.wrap(Base64.decode(trail.getData(), Base64.NO_WRAP)).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(45f, data.getFloat(), 0);
        assertEquals(120f, data.getFloat(), 0);
        // A delta of 0 demands an exact match.
        assertEquals(1000, trail.getStartTime(), 0);
    }
}
