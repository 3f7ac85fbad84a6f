/*
 * Queries a content URI with a projection and selection arguments, and can be closed.
 */
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
