// Stands in for the ExoPlayer engine of Jzvd (ExoPlayer is not served): it plays through
// android.media.MediaPlayer, using Jzvd's own MediaPlayer engine.
package com.jalvivan.sleep.view.CustomMedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/** Jzvd media engine for VideoDetailsActivity; Jzvd builds it through this (Jzvd) constructor. */
public class JZMediaExo extends JZMediaSystem {

    /**
     * Only hands the player view to JZMediaSystem, so preparing, playing, seeking and releasing
     * all keep that class's behaviour unchanged.
     */
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
