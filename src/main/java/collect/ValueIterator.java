package collect;

import java.util.Iterator;

public interface ValueIterator extends Iterator<String> {
}
