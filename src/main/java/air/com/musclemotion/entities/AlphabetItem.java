/*
 * Immutable pairing of a scroller letter with a list index, fixed at construction and read through
 * the two getters.
 */
package air.com.musclemotion.entities;

/**
 * A letter of the fast scroller and the position of the first list item that starts with it.
 */
public class AlphabetItem {
    private final String letter;
    private final int position;

    public AlphabetItem(String letter, int position) {
        this.letter = letter;
        this.position = position;
    }

    public String getLetter() {
        return letter;
    }

    /**
     * An index into the list the scroller jumps over.
     */
    public int getPosition() {
        return position;
    }
}
