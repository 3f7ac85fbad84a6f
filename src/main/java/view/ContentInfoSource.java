/*
 * Exposes the clip, flags and source of content, plus the wrapped ContentInfo.
 */
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
