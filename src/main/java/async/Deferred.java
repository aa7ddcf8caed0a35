package async;

import java.util.concurrent.CompletableFuture;

/** A value completed later. */
public class Deferred extends CompletableFuture<Object> {
}
