package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife's DebouncingOnClickListener under the name the hand-written bindings use. */
public abstract class ClickListener extends DebouncingOnClickListener {
}
