package com.veltenia.components;

/**
 * Formats raw input against a pattern such as {@code DD/MM/YYYY} and maps cursor positions from the raw input to the formatted text.
 */
public final class MultiTapCycler {

	/**
	 * The last input string.
	 */
	private String lastInput;

	/**
	 * The last formatted output.
	 */
	private String lastOutput;

	/**
	 * The text of the last position lookup.
	 */
	private String lastSequence;

	/**
	 * The position of the last position lookup.
	 */
	private int lastPosition = -1;

	/**
	 * The result of the last position lookup.
	 */
	private int cachedPosition = -1;

	/**
	 * The placeholder words, such as {@code DD}.
	 */
	private String[] words;

	/**
	 * The runs of equal characters in the pattern.
	 */
	private String[] runs;

	/**
	 * The length of each run.
	 */
	private int[] runLengths;

	/**
	 * The cached total placeholder length, or -1 if not computed yet.
	 */
	private int cachedLength = -1;

	/**
	 * Creates a new {@code MultiTapCycler} instance.
	 *
	 * @param title The display pattern
	 * @param words The placeholder words in the pattern
	 */
	public MultiTapCycler(String title, String[] words) {
		setup(title, words);
	}

	/**
	 * Creates an array of runs (repeated char sequences) and keeps the placeholder words.
	 *
	 * @param value
	 *            The pattern
	 * @param words
	 *            The placeholder words
	 */
	private void setup(String value, String[] words) {
		// Save the list of words.
		this.words = words;

		// Convert into an array of runs.
		String[] result = new String[0];
		// An empty pattern gives zero runs, and formatText then returns its input unchanged.
		if (value.length() > 0) {
			// Count the runs in the input sequence.
			int runs = 0;
			// Counts runs of equal characters, e.g. "DD/MM/YYYY" gives 5: DD, /, MM, /, YYYY.
			for (int i = 0, previous = '\0'; i < value.length(); i++) {
				char character = value.charAt(i);
				if (i == 0 || previous != character) {
					runs++;
				}
				previous = character;
			}

			// Create an appropriately sized array.
			result = new String[runs];

			// Insert the run substrings into the array.
			char character = value.charAt(0);
			int start = 0;
			for (int i = 1, index = 0; i < value.length(); i++) {
				char next = value.charAt(i);
				if (character != next) {
					result[index++] = value.substring(start, i);
					start = i;
				}
				character = next;
			}
			// The last run is still open when the loop ends, so it is stored here.
			result[result.length - 1] =
				value.substring(start, value.length());
		}
		this.runs = result;

		// Tabulate the run lengths.
		computeRunLengths();
	}

	/**
	 * Stores the length of each run.
	 */
	private void computeRunLengths() {
		this.runLengths = new int[this.runs.length];
		for (int i = 0; i < this.runs.length; i++) {
			this.runLengths[i] = this.runs[i].length();
		}
	}

		/**
	 * Fills the placeholders of the pattern with the characters of the raw text.
	 *
	 * @param input
	 *            The raw text to convert
	 * @return String The formatted text
	 */
	public final String formatText(String input) {
		String result = "";
		if (this.lastInput != null && this.lastInput.equals(input)) {
			result = this.lastOutput;
		} else if (this.runs == null || this.runs.length == 0 || this.words == null || this.words.length == 0) {
			result = input;
			lastOutput = input;
		} else {
			// A run that equals a placeholder word takes that many raw characters; once the raw
			// text runs out, the word's own letters fill the rest. Other runs are copied
			// literally. E.g. "1203" gives "12/03/YYYY". Raw characters past the total placeholder
			// length are dropped.
			for (int runIndex = 0, charPointer = 0; runIndex < this.runs.length; runIndex++) {
				int j;
				for (j = 0; j < this.words.length; j++) {
					if (this.words[j].equals(this.runs[runIndex])) {
						int k;
						for (k = 0; charPointer < input.length() &&
							k < this.words[j].length(); k++) {
							result = new StringBuffer().append(result).append(input.charAt(charPointer++)).toString();
						}
						while (k < this.words[j].length()) {
							result = new StringBuffer().append(result).append(this.words[j].charAt(k++)).toString();
						}
						// Setting j past words.length ends the search and marks a match, so the
						// test below only adds the run literally when no word matched.
						j = this.words.length + 1;
					}
				}

				if (j == this.words.length) {
					result = new StringBuffer().append(result).append(this.runs[runIndex]).toString();
				}
			}
		}

		return result;
	}

	/**
	 * Maps a position in the raw text to the corresponding position in the formatted text.
	 *
	 * @param position
	 *            The position in the raw text
	 * @param value
	 *            The raw text
	 * @return int The position in the formatted text
	 */
	public final int mapPosition(int position, String value) {
		int result = 0;
		// The cache is keyed on both the position and the raw text. value is used only as that
		// key.
		if (position == this.lastPosition && this.lastSequence != null &&
			this.lastSequence.equals(value)) {
			result = this.cachedPosition;
		} else {
			// Placeholder runs advance one formatted position per raw character. A literal run is
			// skipped only while raw characters remain, so the cursor stops before a separator.
			// E.g. for DD/MM/YYYY, raw 2 maps to 2 and raw 3 maps to 4.
			for (int i = 0, loop = position; i < this.runs.length; i++) {
				int j;
				for (j = 0; j < this.words.length; j++) {
					if (this.words[j].equals(this.runs[i])) {
						for (int k = 0; loop > 0 && k < this.runLengths[i]; k++) {
							loop--;
							result++;
						}
						j = this.words.length + 1;
					}
				}

				if (j == this.words.length) {
					if (loop > 0) {
						result += this.runLengths[i];
					}
				}

				if (!(loop > 0)) {
					break;
				}
			}
			this.lastSequence = value;
			this.lastPosition = position;
			this.cachedPosition = result;
		}

		return result;
	}

	/**
	 * Returns the total length of all placeholders, that is the maximum length of the raw text.
	 *
	 * @return int The total placeholder length
	 */
	public final int getTotalLength() {
		// setup runs only from the constructor, so a total computed once remains valid. E.g.
		// DD/MM/YYYY gives 8.
		if (this.cachedLength < 0) {
			this.cachedLength = 0;
			if (this.runs == null || this.runs.length <= 0 ||
				this.words == null ||
				this.words.length <= 0) {
			} else {
				for (int i = 0; i < this.runs.length; i++) {
					for (int j = 0; j < this.words.length; j++) {
						if (this.words[j].equals(this.runs[i])) {
							this.cachedLength += this.runLengths[i];
						}
					}
				}
			}
		}

		return this.cachedLength;
	}
}
