package futures;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the ads SDK's listenable future. */
public class AsyncResult extends CompletableFuture<Object> {
}
