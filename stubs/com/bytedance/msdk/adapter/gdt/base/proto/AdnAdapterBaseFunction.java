// Stand-in for the GroMore mediation SDK's adapter bridge type (the SDK can't be had here).
package com.bytedance.msdk.adapter.gdt.base.proto;

public interface AdnAdapterBaseFunction {
}
