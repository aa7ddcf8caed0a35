package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.ApiCall;
import client.ClientTask;
import client.ServiceCallback;
import client.ServiceClient;
import registry.CallHolder;
import request.CallRequest;
import service.RemoteServiceStandIn;
import support.CompletionCallback;
import support.PendingState;
import widget.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    @Test
    public void registerBinderReachesTheServiceAndItsAnswerTheCallback() {
        RemoteServiceStandIn service = new RemoteServiceStandIn(7);
        List<Integer> statuses = new ArrayList<>();
        new BridgeHandler(0, new CallRequest("sync"))
                .registerBinder(new ServiceClient(service), (CompletionCallback) statuses::add);
        assertEquals("sync", service.request.name);
        assertTrue(service.callback instanceof ServiceCallback);
        assertNull(service.text);
        assertEquals(List.of(7), statuses);
    }

    @Test
    public void platformResultDispatchesTheHeldCall() {
        List<Object> dispatched = new ArrayList<>();
        CallHolder holder = new CallHolder();
        PendingState state = new PendingState(holder, (call, methodKey) -> {
            dispatched.add(call);
            dispatched.add(methodKey);
        });
        state.pending = true;
        BridgeHandler handler = new BridgeHandler(0, new ClientTask(state));
        // No call is held yet, so this result only clears pending and dispatches nothing.
        handler.onPlatformResult(new TaskResult() { });
        assertFalse(state.pending);
        assertTrue(dispatched.isEmpty());
        holder.call = new ApiCall() { };
        // Pending is already false here, yet the held call is still dispatched with key 2441, so
        // dispatch does not wait on the pending flag.
        handler.onPlatformResult(new TaskResult() { });
        assertEquals(List.of(holder.call, 2441), dispatched);
    }
}
