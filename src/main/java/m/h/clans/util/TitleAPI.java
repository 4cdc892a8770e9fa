/*
 * Declares an empty class with no fields or methods.
 */
package m.h.clans.util;

public class TitleAPI {
}
