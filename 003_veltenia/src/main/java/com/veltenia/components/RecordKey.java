package com.veltenia.components;

/**
 * A key made of a record identifier and a label.
 */
public final class RecordKey
{
  /** The label appearing on screen */
  private String label;
  
  /** Identifier for the underlying data record */
  private int recordId;

  /**
   * Retrieve the record name.
   * 
   * @return the record name.
   */
  public String getLabel()
  {
    return label;
  }

  /**
   * @return always false.
   */
  public static boolean isModified()
  {
    return false;
  }

  /**
   * Keys are equal when the record ids match and the labels are equal or both null.
   */
  public boolean equals( Object obj )
  {
    boolean result = false;
    if ( obj instanceof RecordKey )
    {
      RecordKey other = (RecordKey)obj;
      result = this.recordId == other.recordId
          && ( this.label == null ? other.label == null : this.label.equals( other.label ) );
    }
    return result;
  }
}
