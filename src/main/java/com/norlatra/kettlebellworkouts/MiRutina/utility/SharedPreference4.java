package com.norlatra.kettlebellworkouts.MiRutina.utility;

/**
 * The day's adapter declares a field of this type and calls nothing on it.
 */
public class SharedPreference4 {
}
