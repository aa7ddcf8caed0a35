package collect;

import java.util.NoSuchElementException;

public final class ValueList {
    /** An iterator over no values. */
    public static final ValueIterator EMPTY_ITERATOR = new ValueIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public String next() {
            throw new NoSuchElementException();
        }
    };
}
