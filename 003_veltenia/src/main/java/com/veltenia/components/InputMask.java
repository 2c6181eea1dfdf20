package com.veltenia.components;

/**
 * An abstraction for a user input mask field. An InputMask is configured with a mask and a list of
 * identifying items, e.g. the mask "DD/MM/YYYY" with the items [DD, MM, YYYY].
 */
public final class InputMask
{
  /** The input whose masked form is cached in lastInput */
  private String maskText;

  /** The processed mask, split into runs of equal characters */
  private String[] segments;

  /** Cached count of the number chars to consume from the original value */
  private int[] segmentLengths;

  /** The identifying items of the mask */
  private String[] tokens;

  /** The input used for the cached cursor mapping */
  private String lastRaw;

  /** The cached masked result */
  private String lastInput;

  /** The cursor position of the cached cursor mapping */
  private int lastCursor = -1;

  /** The cached cursor mapping result */
  private int lastCursorResult = -1;

  /** Calculated length of the mask. */
  private int cachedLength = -1;

  /**
   * Create a new instance with a specified user input mask.
   * 
   * @param maskText
   *          the user input mask
   * @param properties
   *          the identifying items of the mask
   */
  public InputMask( String maskText, String[] properties )
  {
    parseMask( maskText, properties );
  }

  /**
   * Parse the mask into its component portions of characters.
   * 
   * Mask: DD/MM/YYYY Segments: [DD][/][MM][/][YYYY]
   * 
   * @param maskText
   *          the user input mask
   * @param properties
   *          a list of discoverable properties
   */
  private void parseMask( String maskText, String[] properties )
  {
    this.tokens = properties;
    String mask = maskText;
    int size = 0;
    int length = mask.length();

    String[] segments = new String[0];
    // An empty mask leaves zero segments, so applyMask returns its input unchanged.
    if ( length > 0 )
    {
      // count the number of segments in the String
      char last = 0;
      // A new segment starts at index 0 and at every change of character. For example,
      // "DD/MM/YYYY" counts 5 segments: DD, /, MM, /, YYYY.
      for ( int index = 0; index < length; index++ )
      {
        char cur = mask.charAt( index );
        if ( index == 0
            || last != cur )
        {
          size++;
        }
        last = cur;
      }

      // create the ordered segments.
      segments = new String[size];
      int segment = 0;
      int start = 0;
      // Each character change closes the previous run. The last run has no following change, so it
      // is closed after the loop.
      char prev = mask.charAt( 0 );
      for ( int cur = 1; cur < length; cur++ )
      {
        char ch = mask.charAt( cur );
        if ( prev != ch )
        {
          segments[segment++] = mask.substring( start, cur );
          start = cur;
        }
        prev = ch;
      }
      segments[segment] = mask.substring( start, length );
    }
    this.segments = segments;

    // cache the number chars to consume from original value
    computeSegmentLengths();
  }

  /**
   * Segment lengths are fixed once the mask is parsed, so they are computed a single time here.
   */
  private void computeSegmentLengths()
  {
    this.segmentLengths = new int[segments.length];

    for ( int indexMain = 0; indexMain < segments.length; indexMain++ )
    {
      this.segmentLengths[indexMain] = segments[indexMain].length();
    }
  }

  /**
   * Applies the mask to a String. Item segments are filled from the input (padded with the item
   * text when the input runs short); other segments are copied.
   * 
   * e.g. Start: 31082006, Mask: DD/MM/YYYY then Result: 31/08/2006.
   * 
   * @param userInput
   *          the non formatted string of characters
   * @return String the mask applied String
   */
  public String applyMask( String userInput )
  {
    String value = "";
    // cached case?
    if ( this.maskText != null
        && this.maskText.equals( userInput ) )
    {
      value = lastInput;
    }

    // simple case
    else if ( this.segments == null
        || this.segments.length == 0
        || this.tokens == null
        || this.tokens.length == 0 )
    {
      // NO MASK, then just repeat
      value = userInput;
      lastInput = value;
    }
    else
    {
      value = "";

      int valuePos = 0;
      // Segments equal to an item take characters from the input; other segments are copied as
      // literals. With DD/MM/YYYY, "3108" gives "31/08/YYYY", and input beyond 8 characters is
      // dropped. userInput must not be null once a mask is set.
      for ( int index1 = 0; index1 < segments.length; index1++ )
      {
        boolean found = false;
        // The search stops at the first matching item, so a segment consumes input only once even
        // if the item is listed twice.
        for ( int index2 = 0; !found && index2 < tokens.length; index2++ )
        {
          if ( tokens[index2].equals( segments[index1] ) )
          {
            found = true;
            int indexSubMain = 0;
            // copy user input
            while ( valuePos < userInput.length() && indexSubMain < this.tokens[index2].length() )
            {
              value += userInput.charAt( valuePos++ );
              indexSubMain++;
            }
            // pad with the item text if the user input falls short
            while ( indexSubMain < this.tokens[index2].length() )
            {
              value += this.tokens[index2].charAt( indexSubMain++ );
            }
          }
        }
        if ( !found )
        {
          value += segments[index1];
        }
      }
    }
    return value;
  }

  /**
   * Maps a cursor position within the user input to its position in the masked representation.
   * 
   * @param cursor
   *          the logical position of the cursor within the String
   * @param original
   *          the non formatted user input
   * @return int the position adjusted to compensate for fixed strings (for example '/' or ':')
   */
  public int mapCursorPosition( int cursor, String original )
  {
    // The cursor counts input characters. Item segments advance it one for one, and a literal
    // segment is skipped over only while input characters remain. With DD/MM/YYYY, cursor 2 maps
    // to 2 (before the "/"), and cursor 3 maps to 4.
    int unmaskPosition = 0;

    // cached case?
    if ( cursor == lastCursor
        && this.lastRaw != null
        && this.lastRaw.equals( original ) )
    {
      unmaskPosition = lastCursorResult;
    }

    // normal case
    else
    {
      int requestedCursor = cursor;
      for ( int index1 = 0; index1 < segments.length; index1++ )
      {
        boolean found = false;
        for ( int index2 = 0; !found && index2 < tokens.length; index2++ )
        {
          if ( tokens[index2].equals( segments[index1] ) )
          {
            found = true;
            for ( int indexSubMain = 0; cursor > 0 && indexSubMain < this.segmentLengths[index1]; indexSubMain++ )
            {
              unmaskPosition++;
              cursor--;
            }
          }
        }
        if ( !found && cursor > 0 )
        {
          unmaskPosition += segmentLengths[index1];
        }
        if ( cursor <= 0 )
        {
          // exit early
          break;
        }
      }
      // update the cache
      lastRaw = original;
      lastCursor = requestedCursor;
      lastCursorResult = unmaskPosition;
    }
    return unmaskPosition;
  }

  /**
   * Cache the mask length.
   * 
   * @return the number of input characters the mask takes.
   */
  public int getMaskLength()
  {
    // With DD/MM/YYYY this is 8, and with HH:MM it is 4. It is 0 when there are no items. The
    // value is computed once, which works because segments and tokens are only set in the
    // constructor.
    if ( cachedLength < 0 )
    {
      cachedLength = 0;
      if ( this.segments != null
          && this.segments.length > 0
          && this.tokens != null
          && this.tokens.length > 0 )
      {
        for ( int index1 = 0; index1 < segments.length; index1++ )
        {
          for ( int index2 = 0; index2 < tokens.length; index2++ )
          {
            if ( tokens[index2].equals( segments[index1] ) )
            {
              cachedLength += segmentLengths[index1];
            }
          }
        }
      }
    }
    return cachedLength;
  }
}
