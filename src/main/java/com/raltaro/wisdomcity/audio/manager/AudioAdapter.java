package com.raltaro.wisdomcity.audio.manager;

import android.content.Context;

import java.util.List;

/** The voice note of a report's detail: the list of {@link ExampleAdapter} (tap a note to play it). */
public class AudioAdapter extends ExampleAdapter {

    public interface onAddPicClickListener extends ExampleAdapter.onAddPicClickListener {
    }

    /**
     * Adds nothing to ExampleAdapter; the records are handed straight through.
     */
    public AudioAdapter(Context context, List<Record> records) {
        super(context, records);
    }
}
