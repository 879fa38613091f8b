package net.cybevan.lwp.imagecube;

/**
 * Wrapper class for all other R classes' components.
 */
public final class R {

/**
 * App specific preferences.
 */
public static final class xml {
/** Preference xml file of the wallpaper. */
public static final int imagecube=0x7f030000;
/** Preference xml file of the settings. */
public static final int imagecube_settings=0x7f030001;
}
/**
 * App specific strings.
 */
public static final class string {
/** The name of this app. */
public static final int app_name=0x7f050000;
/** The description (detailed name) of this LWP. */
public static final int description=0x7f050002;
/** The name of the LWP. */
public static final int imagecube=0x7f050001;
/** The title for the settings activity of this LWP. */
public static final int imagecube_settings=0x7f050003;
}
/**
 * App specific resources.
 */
public static final class raw {
public static final int cube_fragment_shader=0x7f040000;
public static final int cube_vertex_shader=0x7f040001;
}

/**
 * Standard drawables.
 */
public static final class drawable {
/**  The default Image 
    */
public static final int defaultimage=0x7f020000;
/**  The icon for your application 
    */
public static final int icon=0x7f020001;
/**  The thumbnail image that tries to give the user an
         * idea of what your Wallpaper looks like.
     */
public static final int thumbnail=0x7f020002;
}
/**
 * Wrapper class for resources that don't fit within the standard classes
 * {@link string}, {@link drawable}, etc.
 */
public static final class attr {
}
/**
 * Arrays
 */
public static final class array {
public static final int rotationspeed_entries=0x7f060001;
public static final int rotationspeed_values=0x7f060000;
}
}
