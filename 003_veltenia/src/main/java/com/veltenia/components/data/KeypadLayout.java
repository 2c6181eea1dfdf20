/*
 * Selects, for one keypad mode and the device kind found at construction, a subset of a fixed
 * table of key mappings, then answers lookups by key code against that subset. The constructor
 * stores the mode, probes the platform string, optional classes and system properties for a single
 * device bit, and filters the static table once into filteredMappings; later calls only read that
 * array. getMapping scans it in table order, returns the first entry with a matching key code, and
 * keeps the result in a one-entry cache that isValidPair also updates because it goes through
 * getMapping. When the device is detected with the DEVICE_BLACKBERRY bit, the table is bypassed
 * and a mapping is built on the fly for any key.
 */
package com.veltenia.components.data;

import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midp.MidpInfo;
import com.veltenia.midp.MidpSupport;

import java.util.Vector;

/**
 * Keypad layout that maps key codes to characters for the
 * detected device type and the given mode.
 */
public final class KeypadLayout
{
    /**
     * Device mask for Nokia devices other than the listed E-series models.
     */
    public static final int     DEVICE_S40        = 1 << 1;

    /**
     * Device mask for the listed Nokia E-series models.
     */
    public static final int     DEVICE_S60        = 1 << 8;

    /**
     * Device mask for Samsung products.
     */
    public static final int     DEVICE_SAMSUNG    = 1 << 3;

    /**
     * Device mask for Motorola products.
     */
    public static final int     DEVICE_MOTOROLA   = 1 << 5;

    /**
     * Device mask for LG products.
     */
    public static final int     DEVICE_LG         = 1 << 4;

    /**
     * Device mask for BlackBerry products.
     */
    public static final int     DEVICE_BLACKBERRY = 1 << 6;

    /**
     * Device mask for a BlackBerry whose MIDP info reports enabled.
     */
    public static final int     DEVICE_AJVERSER   = 1 << 7;

    /**
     * Shared by the table entries for key '1' and for key '*'. The KeyMapping constructor keeps
     * this array reference, and the four-argument form uses it for both states, so these keys emit
     * the same twelve characters with or without the alternate state, and editing this array
     * changes all of them at once.
     */
    private static final char[] SPECIAL_CHARS     = ".,?!'\"@$+-#1".toCharArray();

    // All key mappings; filtered by mode and device type on construction.
    private static KeyMapping[] ALL_MAPPINGS        =
    {
            // Keys 1-9:
            new KeyMapping( 97, 127, '1', SPECIAL_CHARS ),
            new KeyMapping( 97, 127, '2',
                    "abc2\u00e4\u00e6\u00e5\u00e0\u00e1\u00e2\u00e3\u0105\u00e7\u0107".toCharArray(),
                    "ABC2\u00c4\u00c6\u00c5\u00c0\u00c1\u00c2\u00c3\u0104\u00c7\u0106".toCharArray() ),
            new KeyMapping( 97, 127, '3',
                    "def3\u00e8\u00e9\u00ea\u00eb\u0119\u00f0".toCharArray(),
                    "DEF3\u00c8\u00c9\u00ca\u00cb\u0118\u00d0".toCharArray() ),
            new KeyMapping( 97, 127, '4',
                    "ghi4\u00ec\u00ed\u00ee\u00ef".toCharArray(),
                    "GHI4\u00cc\u00cd\u00ce\u00cf".toCharArray() ),
            new KeyMapping( 97, 127, '5', "jkl\u01425".toCharArray(), "JKL\u01415".toCharArray() ),
            new KeyMapping( 97, 127, '6',
                    "mno6\u00f6\u00f8\u00f2\u00f3\u00f4\u00f5\u00f1\u0144".toCharArray(),
                    "MNO6\u00d6\u00d8\u00d2\u00d3\u00d4\u00d5\u00d1\u0143".toCharArray() ),
            new KeyMapping( 97, 127, '7', "pqrs7\u00df".toCharArray(), "PQRS7\u00df".toCharArray() ),
            new KeyMapping( 97, 127, '8',
                    "tuv8\u00f9\u00fa\u00fb\u00fc".toCharArray(),
                    "TUV8\u00d9\u00da\u00db\u00dc".toCharArray() ),
            new KeyMapping( 97, 127, '9',
                    "wxyz9\u00fd\u017a\u017c\u00fe".toCharArray(),
                    "WXYZ9\u00dd\u0179\u017b\u00de".toCharArray() ),

            // Key 0:
            new KeyMapping( 97, 1, '0', "0".toCharArray() ),
            new KeyMapping( 97, 2, '0', " 0".toCharArray() ),
            new KeyMapping( 97, 16, '0', " 0+".toCharArray() ),
            new KeyMapping( 97, 12, '0', "0+".toCharArray() ),
            new KeyMapping( 97, 32, '0', true, false ),
            new KeyMapping( 256, 1, '0', "0".toCharArray() ),
            new KeyMapping( 256, 44, '0', "0+".toCharArray() ),
            new KeyMapping( 256, 2, '0', "0 ".toCharArray() ),
            new KeyMapping( 256, 16, '0', "0+ ".toCharArray() ),

            // Key *:
            new KeyMapping( 97, 13, '*', true, false ),
            new KeyMapping( 97, 18, '*', SPECIAL_CHARS ),
            new KeyMapping( 97, 32, '*', " ".toCharArray() ),
            new KeyMapping( 256, 32, '*', " ".toCharArray() ),
            new KeyMapping( 256, 2, '*', "+".toCharArray() ),

            // Key #:
            new KeyMapping( 97, 13, '#', " ".toCharArray() ),
            new KeyMapping( 97, 18, '#', true, false ),
            new KeyMapping( 97, 32, '#', "#".toCharArray() ),
            new KeyMapping( 256, 12, '#', " ".toCharArray() ),
            new KeyMapping( 256, 1, '#', " +".toCharArray() ),

            // Digit keys for all devices:
            new KeyMapping( 158, 511, '1', "1".toCharArray() ),
            new KeyMapping( 256, 511, '1', "1()".toCharArray() ),
            new KeyMapping( 414, 511, '2', "2".toCharArray() ),
            new KeyMapping( 414, 511, '3', "3".toCharArray() ),
            new KeyMapping( 414, 511, '4', "4".toCharArray() ),
            new KeyMapping( 414, 511, '5', "5".toCharArray() ),
            new KeyMapping( 414, 511, '6', "6".toCharArray() ),
            new KeyMapping( 414, 511, '7', "7".toCharArray() ),
            new KeyMapping( 414, 511, '8', "8".toCharArray() ),
            new KeyMapping( 414, 511, '9', "9".toCharArray() ),
            new KeyMapping( 414, 511, '0', "0".toCharArray() ),
            new KeyMapping( 16, 383, '*', ".".toCharArray() ),
            new KeyMapping( 16, 383, '#', ".".toCharArray() ),

            // For backspace
            new KeyMapping( 511, 511, 8, false, true ),

            // Keyboards where letter keys share digits and letter pairs:
            new KeyMapping( 97, 128, 'q', "qw".toCharArray(), "QW".toCharArray() ),
            new KeyMapping( 97, 128, 'Q', "qw".toCharArray(), "QW".toCharArray() ),
            new KeyMapping( 97, 128, '!', "!".toCharArray() ),
            new KeyMapping( 97, 128, 'e', "1".toCharArray() ),
            new KeyMapping( 97, 128, 'E', "1".toCharArray() ),
            new KeyMapping( 97, 128, '1',
                    "er\u00e8\u00e9\u00ea\u00eb\u0119".toCharArray(),
                    "ER\u00c8\u00c9\u00ca\u00cb\u0118".toCharArray() ),
            new KeyMapping( 97, 128, 't', "2".toCharArray() ),
            new KeyMapping( 97, 128, 'T', "2".toCharArray() ),
            new KeyMapping( 97, 128, '2', "ty\u00fd".toCharArray(), "TY\u00dd".toCharArray() ),
            new KeyMapping( 97, 128, 'u', "3".toCharArray() ),
            new KeyMapping( 97, 128, 'U', "3".toCharArray() ),
            new KeyMapping( 97, 128, '3',
                    "ui\u00f9\u00fa\u00fb\u00fc\u00ec\u00ed\u00ee\u00ef".toCharArray(),
                    "UI\u00d9\u00da\u00db\u00dc\u00cc\u00cd\u00ce\u00cf".toCharArray() ),
            new KeyMapping( 97, 128, 'o',
                    "op\u00f6\u00f8\u00f2\u00f3\u00f4\u00f5".toCharArray(),
                    "OP\u00d6\u00d8\u00d2\u00d3\u00d4\u00d5".toCharArray() ),
            new KeyMapping( 97, 128, 'O',
                    "op\u00f6\u00f8\u00f2\u00f3\u00f4\u00f5".toCharArray(),
                    "OP\u00d6\u00d8\u00d2\u00d3\u00d4\u00d5".toCharArray() ),
            new KeyMapping( 97, 128, '.', ".".toCharArray() ),
            new KeyMapping( 97, 128, 'a',
                    "as\u00e4\u00e6\u00e5\u00e0\u00e1\u00e2\u00e3\u0105\u00df".toCharArray(),
                    "AS\u00c4\u00c6\u00c5\u00c0\u00c1\u00c2\u00c3\u0104\u00df".toCharArray() ),
            new KeyMapping( 97, 128, 'A',
                    "as\u00e4\u00e6\u00e5\u00e0\u00e1\u00e2\u00e3\u0105\u00df".toCharArray(),
                    "AS\u00c4\u00c6\u00c5\u00c0\u00c1\u00c2\u00c3\u0104\u00df".toCharArray() ),
            new KeyMapping( 97, 128, '?', "?".toCharArray() ),
            new KeyMapping( 97, 128, 'd', "4".toCharArray() ),
            new KeyMapping( 97, 128, 'D', "4".toCharArray() ),
            new KeyMapping( 97, 128, '4', "df\u00f0".toCharArray(), "DF\u00d0".toCharArray() ),
            new KeyMapping( 97, 128, 'g', "5".toCharArray() ),
            new KeyMapping( 97, 128, 'G', "5".toCharArray() ),
            new KeyMapping( 97, 128, '5', "gh".toCharArray(), "GH".toCharArray() ),
            new KeyMapping( 97, 128, 'j', "6".toCharArray() ),
            new KeyMapping( 97, 128, 'J', "6".toCharArray() ),
            new KeyMapping( 97, 128, '6', "jk".toCharArray(), "JK".toCharArray() ),
            new KeyMapping( 97, 128, 'l', "l\u0142".toCharArray(), "L\u0141".toCharArray() ),
            new KeyMapping( 97, 128, 'L', "l\u0142".toCharArray(), "L\u0141".toCharArray() ),
            new KeyMapping( 97, 128, ',', ",".toCharArray() ),
            new KeyMapping( 97, 128, 'z', "zx\u017a\u017c\u00fe".toCharArray(), "ZX\u0179\u017b\u00de".toCharArray() ),
            new KeyMapping( 97, 128, 'Z', "zx\u017a\u017c\u00fe".toCharArray(), "ZX\u0179\u017b\u00de".toCharArray() ),
            new KeyMapping( 97, 128, '@', "@".toCharArray() ),
            new KeyMapping( 97, 128, 'c', "7".toCharArray() ),
            new KeyMapping( 97, 128, 'C', "7".toCharArray() ),
            new KeyMapping( 97, 128, '7', "cv\u00e7\u0107".toCharArray(), "CV\u00c7\u0106".toCharArray() ),
            new KeyMapping( 97, 128, 'b', "8".toCharArray() ),
            new KeyMapping( 97, 128, 'B', "8".toCharArray() ),
            new KeyMapping( 97, 128, '8', "bn\u00f1".toCharArray(), "BN\u00d1".toCharArray() ),
            new KeyMapping( 97, 128, 'm', "9".toCharArray() ),
            new KeyMapping( 97, 128, 'M', "9".toCharArray() ),
            new KeyMapping( 97, 128, '9', "m".toCharArray(), "M".toCharArray() ),
            new KeyMapping( 97, 128, 128, "*".toCharArray() ),
            new KeyMapping( 97, 128, '*', SPECIAL_CHARS ),
            new KeyMapping( 97, 128, '0', " ".toCharArray() ),
            new KeyMapping( 97, 128, ' ', "0+".toCharArray() ),
            new KeyMapping( 97, 128, 137, "#".toCharArray() ),
            new KeyMapping( 97, 128, '#', true, false ),

            new KeyMapping( 511, 256, -50, true, false ),

            // Full keyboards: letters, upper case in the alternate state
            new KeyMapping( 97, 256, 'a', 'A' ),
            new KeyMapping( 97, 256, 'b', 'B' ),
            new KeyMapping( 97, 256, 'c', 'C' ),
            new KeyMapping( 97, 256, 'd', 'D' ),
            new KeyMapping( 97, 256, 'e', 'E' ),
            new KeyMapping( 97, 256, 'f', 'F' ),
            new KeyMapping( 97, 256, 'g', 'G' ),
            new KeyMapping( 97, 256, 'h', 'H' ),
            new KeyMapping( 97, 256, 'i', 'I' ),
            new KeyMapping( 97, 256, 'j', 'J' ),
            new KeyMapping( 97, 256, 'k', 'K' ),
            new KeyMapping( 97, 256, 'l', 'L' ),
            new KeyMapping( 97, 256, 'm', 'M' ),
            new KeyMapping( 97, 256, 'n', 'N' ),
            new KeyMapping( 97, 256, 'o', 'O' ),
            new KeyMapping( 97, 256, 'p', 'P' ),
            new KeyMapping( 97, 256, 'q', 'Q' ),
            new KeyMapping( 97, 256, 'r', 'R' ),
            new KeyMapping( 97, 256, 's', 'S' ),
            new KeyMapping( 97, 256, 't', 'T' ),
            new KeyMapping( 97, 256, 'u', 'U' ),
            new KeyMapping( 97, 256, 'v', 'V' ),
            new KeyMapping( 97, 256, 'w', 'W' ),
            new KeyMapping( 97, 256, 'x', 'X' ),
            new KeyMapping( 97, 256, 'y', 'Y' ),
            new KeyMapping( 97, 256, 'z', 'Z' ),

            // Full keyboards: symbols emitting themselves
            new KeyMapping( 97, 256, '+' ),
            new KeyMapping( 97, 256, '-' ),
            new KeyMapping( 97, 256, ';' ),
            new KeyMapping( 97, 256, ',' ),
            new KeyMapping( 97, 256, ':' ),
            new KeyMapping( 97, 256, '.' ),
            new KeyMapping( 97, 256, '/' ),
            new KeyMapping( 97, 256, '@' ),
            new KeyMapping( 97, 256, '&' ),
            new KeyMapping( 97, 256, '\'' ),
            new KeyMapping( 97, 256, '!' ),
            new KeyMapping( 97, 256, '?' ),
            new KeyMapping( 97, 256, '*' ),
            new KeyMapping( 97, 256, '#' ),
            new KeyMapping( 97, 256, '=' ),
            new KeyMapping( 97, 256, ')' ),
            new KeyMapping( 97, 256, '(' ),
            new KeyMapping( 97, 256, ' ' ),

            // Full keyboards: digits emitting themselves
            new KeyMapping( 511, 256, '0' ),
            new KeyMapping( 511, 256, '1' ),
            new KeyMapping( 511, 256, '2' ),
            new KeyMapping( 511, 256, '3' ),
            new KeyMapping( 511, 256, '4' ),
            new KeyMapping( 511, 256, '5' ),
            new KeyMapping( 511, 256, '6' ),
            new KeyMapping( 511, 256, '7' ),
            new KeyMapping( 511, 256, '8' ),
            new KeyMapping( 511, 256, '9' ),

            // Full keyboards: letter keys emitting digits
            new KeyMapping( 256, 256, 'r', "1()".toCharArray() ),
            new KeyMapping( 158, 256, 'r', new char[] { '1' } ),
            new KeyMapping( 414, 256, 't', new char[] { '2' } ),
            new KeyMapping( 414, 256, 'y', new char[] { '3' } ),
            new KeyMapping( 414, 256, 'f', new char[] { '4' } ),
            new KeyMapping( 414, 256, 'g', new char[] { '5' } ),
            new KeyMapping( 414, 256, 'h', new char[] { '6' } ),
            new KeyMapping( 414, 256, 'v', new char[] { '7' } ),
            new KeyMapping( 414, 256, 'b', new char[] { '8' } ),
            new KeyMapping( 414, 256, 'n', new char[] { '9' } ),
            new KeyMapping( 414, 256, 'm', new char[] { '0' } ),
    };

    // A list of mappings filtered by using the current mode and device type.

    private final KeyMapping[]  filteredMappings;

    // The current mode this keypad supports. Basically a bitmask.
    private final int           mode;

    // The reported device type.
    private final int           deviceType;

    // The previous mapping
    private KeyMapping          lastMapping       = null;


    /**
     * Constructs a new KeypadLayout.
     * @param inMode
     */
    public KeypadLayout( final int inMode )
    {
        // Stored first because filterMappings reads it. A mode with several bits set keeps only
        // the entries whose first constructor mask holds all of those bits, and a mode of zero
        // would pass that test for every entry.
        mode = inMode;
        // Probed once for each layout. The result is always a single nonzero bit, either one of
        // the constants above or the value 4 from the manufacturer table, so each device check
        // below tests one bit.
        deviceType = detectDeviceType();
        // This is the only place filtering happens; the array and both of its inputs are final, so
        // the set of reachable mappings never changes for this instance.
        filteredMappings = filterMappings( mode, deviceType );
    }

    /**
     * Returns the Keypad mode.
     * @return the mode
     * @see KeypadLayout#mode
     */
    public final int getMode()
    {
        return mode;
    }

    /**
     * Returns true if the given pair is valid. On BlackBerry devices
     * any two different non-negative keys form a valid pair; elsewhere
     * the pressed key needs a mapping.
     * @param inKeyPressed Pressed key
     * @param inKeyGoal Goal key
     * @return True if valid expected pair, false otherwise
     */
    public final boolean isValidPair( final int inKeyPressed, final int inKeyGoal )
    {
        // Tests only the DEVICE_BLACKBERRY bit, so a device detected as DEVICE_AJVERSER carries a
        // different bit and takes the mapping lookup below instead.
        if ( ( deviceType & DEVICE_BLACKBERRY ) == DEVICE_BLACKBERRY )
        {
            // No lookup is made on this path; the codes only have to be distinct and non-negative,
            // so pressed 97 with goal 98 is valid, while 97 with 97, or any negative code, is not.
            if ( inKeyPressed != inKeyGoal && inKeyPressed >= 0 && inKeyGoal >= 0 )
            {
                return true;
            }
        }
        else if ( getMapping( inKeyPressed ) != null )
        {
            // Only the pressed key is looked up, and the lookup also replaces lastMapping, so
            // calling this changes which key the getMapping cache holds.
            return true;
        }
        return false;
    }

    /**
     * Maps a key to its KeyMapping. On BlackBerry devices a new mapping
     * is created for any key.
     * @param inKey key to map
     * @return Key mapping
     */
    public final KeyMapping getMapping( final int inKey )
    {
        // Stays null when no filtered entry has the key code, and that null is then written to
        // lastMapping below, which clears the cache.
        KeyMapping mapping = null;

        // Every mapping stored in lastMapping already passes this device-bit test: filtered
        // entries passed the same test, and mappings built on the BlackBerry path carry
        // DEVICE_BLACKBERRY as their second mask. A hit therefore depends on the key code matching
        // the previous lookup.
        if ( lastMapping != null && lastMapping.getKeyCode() == inKey && ( lastMapping.getModeMask() & deviceType ) == deviceType )
        {
            mapping = lastMapping;
        }
        else
        {
            // Devices without the DEVICE_BLACKBERRY bit, DEVICE_AJVERSER included, consult only
            // the filtered table.
            if ( ( deviceType & DEVICE_BLACKBERRY ) != DEVICE_BLACKBERRY )
            {
                // Linear scan in table order; when several filtered entries share a key code the
                // earliest one in ALL_MAPPINGS wins, so reordering the table can change which
                // characters a key emits.
                for ( int i = 0; i < filteredMappings.length; i++ )
                {
                    if ( filteredMappings[i].getKeyCode() == inKey )
                    {
                        mapping = filteredMappings[i];
                        // Cached and returned at once, so the shared assignment after the branches
                        // runs only for cache hits, mappings built on the BlackBerry path and
                        // misses.
                        lastMapping = mapping;
                        return mapping;
                    }
                }
            }
            else
            {
                // Pseudo key -10101 gets an exclusive mapping without characters
                if ( inKey == -10101 )
                {
                    // Uses the numeric constructor with numeric false and exclusive true, so this
                    // mapping has no characters: isSingleChar is false and charAt returns '?' in
                    // either state. The layout mode becomes its first mask and DEVICE_BLACKBERRY
                    // its second, which lets a repeat of the same key hit the cache.
                    mapping = new KeyMapping( mode, DEVICE_BLACKBERRY, inKey, false, true );
                }
                else
                {
                    // The key code cast to char becomes the only character in both states, so key
                    // 97 emits 'a' whether or not the alternate state is set. A new object is
                    // built on each call that misses the cache.
                    mapping = new KeyMapping( mode, DEVICE_BLACKBERRY, inKey );
                }
            }
        }
        // Holds the cache hit, the mapping just built, or null after a failed scan.
        lastMapping = mapping;
        return mapping;
    }

    /**
     * Filters the mapping list such that only the key mappings using
     * the specified mode and device will be used.
     * @param inMode
     * @param inDeviceMask
     * @return Filtered array of KeyMapping elements
     */
    private static KeyMapping[] filterMappings( final int inMode, final int inDeviceMask )
    {
        // Collects matches while their count is unknown; they are copied into an array of exact
        // size below.
        final Vector ret = new Vector();
        for ( int i = 0; i < ALL_MAPPINGS.length; i++ )
        {
            // An entry is kept when its second constructor mask, read through getModeMask,
            // contains every bit of the device type, and its first, read through getDeviceMask,
            // contains every bit of the mode. For mode 1 on a device detected as DEVICE_LG (16),
            // the key '0' entry with masks 97 and 16 passes (97 & 1 = 1, 16 & 16 = 16) and emits
            // space, '0' and '+', while the entries with second mask 1, 2, 12 or 32 fail against
            // 16.
            if ( ( ALL_MAPPINGS[i].getModeMask() & inDeviceMask ) == inDeviceMask && ( ALL_MAPPINGS[i].getDeviceMask() & inMode ) == inMode )
            {
                // Kept in table order, which getMapping relies on for its first-match rule.
                ret.addElement( ALL_MAPPINGS[i] );
            }
        }

        // May be zero length, for example for a mode with bit 512 set, which no first mask in the
        // table contains; getMapping then returns null for every key on devices without the
        // DEVICE_BLACKBERRY bit.
        final KeyMapping[] filtered = new KeyMapping[ret.size()];
        ret.copyInto( filtered );
        return filtered;
    }

    /**
     * Method detecting the device type.
     * @return the device mask
     */
    private static int detectDeviceType()
    {
        // Devices not otherwise detected are treated as LG.
        final int defaultKeypad = DEVICE_LG;

        // First brute-check the platform, as this will
        // be a really quick way.
        if ( GekkoMIDlet.isBlackBerry() )
        {
            MidpInfo info;
            // A non-null info that reports enabled selects DEVICE_AJVERSER (128), which keeps the
            // table rows with second mask 128 or 511. Otherwise the result is DEVICE_BLACKBERRY
            // (64), which makes getMapping skip the table entirely.
            if ( ( info = MidpSupport.getInfo() ) != null && info.isEnabled() )
            {
                return DEVICE_AJVERSER;
            }
            else
            {
                return DEVICE_BLACKBERRY;
            }
        }
        else if ( GekkoMIDlet.getPlatform().toUpperCase().indexOf( "NOKIA" ) > -1 )
        {
            // The listed E-series models get their own device mask.
            if ( GekkoMIDlet.getPlatform().toUpperCase().indexOf( "E55" ) > -1
                    || GekkoMIDlet.getPlatform().toUpperCase().indexOf( "E61" ) > -1
                    || GekkoMIDlet.getPlatform().toUpperCase().indexOf( "E63" ) > -1
                    || GekkoMIDlet.getPlatform().toUpperCase().indexOf( "E71" ) > -1
                    || GekkoMIDlet.getPlatform().toUpperCase().indexOf( "E72" ) > -1
                    || GekkoMIDlet.getPlatform().toUpperCase().indexOf( "E75" ) > -1
                    || GekkoMIDlet.getPlatform().toUpperCase().indexOf( "E90" ) > -1 )
            {
                // Any listed model marker in the upper-cased platform string selects DEVICE_S60
                // (256), which keeps the rows whose second mask includes bit 256, such as 256 and
                // 511.
                return DEVICE_S60;
            }

            // Every other platform that passed the manufacturer check gets DEVICE_S40 (2).
            return DEVICE_S40;
        }

        // Shared by the three probe loops below; each loop resets it.
        int i; // a helper variable for looping used here

        // Match the platform name against known manufacturers.
        Object[][] platforms =
        {
                { "SONYERICSSON", new Integer( 4 ) }, { "SAMSUNG", new Integer( DEVICE_SAMSUNG ) },
                { "MOTOROLA", new Integer( DEVICE_MOTOROLA ) }, { "LG", new Integer( DEVICE_LG ) }, };

        for ( i = 0; i < platforms.length; i++ )
        {
            // Substring match on the upper-cased platform string, tried in table order with the
            // first hit returned. The last marker is only two letters long, so any platform string
            // containing that pair matches it.
            if ( GekkoMIDlet.getPlatform().toUpperCase().indexOf( (String) platforms[i][0] ) > -1 )
            {
                // The first row yields 4, a bit with no named constant in this class; second masks
                // such as 12, 13, 127, 383 and 511 include it.
                return ( (Integer) platforms[i][1] ).intValue();
            }
        }

        Object[][] classList =
        {
                // Classes which identify a Samsung or a Motorola.
                { "com.samsung.util.Vibration", new Integer( DEVICE_SAMSUNG ) },
                { "com.motorola.phonebook.PhoneBookRecord", new Integer( DEVICE_MOTOROLA ) }, };

        for ( i = 0; i < classList.length; i++ )
        {
            try
            {
                // Class.forName throws ClassNotFoundException when the class is absent, so
                // reaching this test means the class loaded; the first class found decides the
                // result.
                if ( Class.forName( (String) classList[i][0] ) != null )
                {
                    return ( (Integer) classList[i][1] ).intValue();
                }
            }
            catch ( final ClassNotFoundException c )
            {
                // Class not present; try the next one.
            }
        }

        Object[][] propertyList =
        {
                // System properties which identify a Motorola.
                { "batterylevel", new Integer( DEVICE_MOTOROLA ) }, { "funlight.product", new Integer( DEVICE_MOTOROLA ) },
                { "com.mot.carrierURL", new Integer( DEVICE_MOTOROLA ) }, };

        for ( i = 0; i < propertyList.length; i++ )
        {
            try
            {
                // An unset property returns null and the loop moves on. A read that throws, such
                // as on a failed security check, is caught below so the next property is still
                // tried.
                if ( System.getProperty( (String) propertyList[i][0] ) != null )
                {
                    return ( (Integer) propertyList[i][1] ).intValue();
                }
            }
            catch ( final Exception e )
            {
                // Property could not be read
            }
        }
        // Reached only when no probe matched, so unrecognised platforms use the DEVICE_LG (16)
        // rows; in mode 1 that gives key '0' the space, zero and plus set.
        return defaultKeypad;
    }

    /**
     * Shows the raw numbers: mode 1 on a device detected as DEVICE_LG gives "type: 1" and "device:
     * 16" on two lines.
     */
    public final String toString()
    {
        return "type: " + mode + "\ndevice: " + deviceType;
    }
}
