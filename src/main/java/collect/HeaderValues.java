package collect;

import java.util.List;

/** The values of one header, in the order added. */
public interface HeaderValues extends List<String> {
}
