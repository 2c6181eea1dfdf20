package com.veltenia.components.data;

/**
 * Mapping between a key and what character(s) should be emitted.
 */
public final class KeyMapping
{

    /**
     * The first constructor argument is stored in deviceMask and tested against the layout mode.
     * The second is stored in modeMask and tested against the device type, as
     * KeypadLayout.filterMappings does.
     */
    private int     modeMask, deviceMask, keyCode;
    private char[]  chars, altChars;

    // True if the mapping is numeric.
    private boolean numeric = false;
    /**
     * Like numeric, this is set only by the flag constructor. Every other constructor leaves both
     * flags false.
     */
    private boolean exclusive = false;

    /**
     * Constructs a new (numerical) Key Mapping without characters.
     * @param inDeviceMask First mask, matched against the layout mode.
     * @param inModeMask Second mask, matched against the device type.
     * @param inKeyCode The code for the key to map.
     * @param numeric True if the mapping is numeric, false otherwise
     * @param exclusive If this mapping is exclusive
     */
    public KeyMapping( final int inDeviceMask, final int inModeMask, final int inKeyCode, final boolean numeric, final boolean exclusive )
    {
        // The chained call passes null arrays, so a numeric or exclusive mapping reports
        // isSingleChar() as false and charAt() returns '?'.
        this( inDeviceMask, inModeMask, inKeyCode, null, null );
        // The flags are assigned after this(...) because the chained constructor takes none. The
        // field initialisers have already run by then, so these values are kept.
        this.numeric = numeric;
        this.exclusive = exclusive;
    }

    /**
     * Constructs a Key Mapping.
     * @param inDeviceMask First mask, matched against the layout mode.
     * @param inModeMask Second mask, matched against the device type.
     * @param inKeyCode The code for the key to map.
     * @param inChars Characters emitted in the normal state.
     * @param inAltChars Characters emitted in the alternate state.
     */
    public KeyMapping( final int inDeviceMask, final int inModeMask, final int inKeyCode, final char[] inChars, final char[] inAltChars )
    {
        deviceMask = inDeviceMask;
        modeMask = inModeMask;
        keyCode = inKeyCode;
        // The arrays are kept by reference, not copied. The four-argument constructor shares one
        // array between both states, and SPECIAL_CHARS is shared by several mappings, so writing
        // into an array changes every mapping that holds it.
        chars = inChars;
        altChars = inAltChars;
    }

    /**
     * Constructs a Key Mapping which emits the same characters in
     * the normal and the alternate state.
     * @param inDeviceMask First mask, matched against the layout mode.
     * @param inModeMask Second mask, matched against the device type.
     * @param inKeyCode The code for the key to map.
     * @param inChars Characters to emit for this key.
     */
    public KeyMapping( final int inDeviceMask, final int inModeMask, final int inKeyCode, final char[] inChars )
    {
        // The same array instance serves both states, so the alternate state never changes the
        // output.
        this( inDeviceMask, inModeMask, inKeyCode, inChars, inChars );
    }

    /**
     * Constructs a single-character mapping which emits the key code as
     * a character in the normal state and the given character in the
     * alternate state.
     * @param inDeviceMask First mask, matched against the layout mode.
     * @param inModeMask Second mask, matched against the device type.
     * @param inKeyCode The key code to map
     * @param inChar The character emitted in the alternate state
     */
    public KeyMapping( final int inDeviceMask, final int inModeMask, final int inKeyCode, final char inChar )
    {
        // The cast keeps only the low 16 bits of the key code, so a negative code wraps. For
        // example, -50 becomes char 65486.
        this( inDeviceMask, inModeMask, inKeyCode, new char[] { (char) inKeyCode }, new char[] { inChar } );
    }

    /**
     * Constructs a single-character mapping which responds as itself
     * without modification.
     * @param inDeviceMask First mask, matched against the layout mode.
     * @param inModeMask Second mask, matched against the device type.
     * @param inKeyCode The key code and character for this mapping.
     */
    public KeyMapping( final int inDeviceMask, final int inModeMask, final int inKeyCode )
    {
        // The key code, cast to char, is the only character in both states. Negative codes wrap as
        // in the constructor above.
        this( inDeviceMask, inModeMask, inKeyCode, new char[] { (char) inKeyCode } );
    }

    /**
     * Returns true if there is a single character for this key.
     * @return True if there is a single character for this key
     */
    public final boolean isSingleChar()
    {
        // Only the normal set is inspected. A mapping without characters reports false.
        return checkSingleChar( false );
    }

    /**
     * Checks whether the normal or the alternate character set holds
     * exactly one character.
     * @param alternate True to check the alternate characters
     * @return True if the chosen set has exactly one character
     */
    private boolean checkSingleChar( final boolean alternate )
    {
        // A null array counts as not single, so mappings built by the numeric constructor always
        // give false.
        if ( alternate )
        {
            if ( altChars != null && altChars.length == 1 )
            {
                return true;
            }
        }
        else
        {
            if ( chars != null && chars.length == 1 )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the character at specified index, and the given
     * state. If the state is true, then the alternate characters (characters
     * provided for alternate mappings, i.e. uppercase) are returned.
     * @param inIndex The index in the character array
     * @param inAlternate True if alternate state
     * @return The character
     */
    public final char charAt( final int inIndex, final boolean inAlternate )
    {
        // '?' is returned whenever the chosen array is null, as for mappings made by the numeric
        // constructor.
        char c = '?';
        if ( inAlternate )
        {
            if ( altChars != null )
            {
                // The index wraps so that repeated presses cycle through the set. With " 0+"
                // (length 3), index 4 yields '0'. inIndex must be non-negative, because a negative
                // remainder throws ArrayIndexOutOfBoundsException. An empty array throws
                // ArithmeticException.
                c = altChars[inIndex % altChars.length];
            }
        }
        else
        {
            if ( chars != null )
            {
                c = chars[inIndex % chars.length];
            }
        }

        return c;
    }

    /**
     * Returns true if this mapping is numeric.
     * @return the numeric
     */
    public final boolean isNumeric()
    {
        return numeric;
    }

    /**
     * True if this mapping is exclusive.
     * @return the exclusive
     * @see KeyMapping#exclusive
     */
    public final boolean isExclusive()
    {
        return exclusive;
    }

    /**
     * Returns the mode mask.
     * @return the mode mask
     * @see KeyMapping#modeMask
     */
    protected final int getModeMask() 
    {
        return modeMask;
    }

    /**
     * Returns the device mask.
     * @return the deviceMask
     * @see KeyMapping#deviceMask
     */
    protected final int getDeviceMask()
    {
        return deviceMask;
    }

    /**
     * Returns the key code.
     * @return The key code this mapping maps to.
     * @see KeyMapping#keyCode
     */
    protected final int getKeyCode()
    {
        return keyCode;
    }
}
