/*
 * Declares an empty FileProvider subclass, so all content-URI file sharing behavior comes from the
 * support-library FileProvider it extends.
 */
package com.brabevel.yydoubleclick.Util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
