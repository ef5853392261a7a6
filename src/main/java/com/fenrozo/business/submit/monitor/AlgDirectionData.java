/*
 * Holds one direction-check record: device and user ids, an action type, an event name, the input
 * image data and the check output. The mask constructor fills in defaults for omitted arguments:
 * the current device and user ids from AppLogConfig, "em_rectify", "algorithm_client", and fresh
 * default DirectionInput and DirectionOutput objects.
 */
package com.fenrozo.business.submit.monitor;

import app.log.send.AppLogConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlgDirectionData {
    
    /**
     * The ids and action type are fixed at construction; event, input and output can be replaced
     * through their setters.
     */
    public final String did;
    
    public final String uid;

    public final String action_type;
    
    public String event;
    
    public DirectionInput input;
    
    public DirectionOutput output;

    public AlgDirectionData() {
        // Mask 63 sets all six bits, so every field takes its default.
        this(null, null, null, null, null, null, 63, null);
    }

    public AlgDirectionData(String did, String uid, String actionType, String event, DirectionInput directionInput, DirectionOutput directionOutput) {
        this.did = did;
        this.uid = uid;
        action_type = actionType;
        this.event = event;
        input = directionInput;
        output = directionOutput;
    }

    public AlgDirectionData(String did, String uid, String actionType, String event, DirectionInput directionInput, DirectionOutput directionOutput, int mask, DefaultConstructorMarker defaultCtorMarker) {
        // Bit 1 picks the device id, 2 the user id, 4 the action type, 8 the event, 16 the input
        // and 32 the output default; the ids are read from AppLogConfig when the object is built.
        this((mask & 1) != 0 ? AppLogConfig.getDeviceId() : did, (mask & 2) != 0 ? AppLogConfig.getUserId() : uid, (mask & 4) != 0 ? "em_rectify" : actionType, (mask & 8) != 0 ? "algorithm_client" : event, (mask & 16) != 0 ? new DirectionInput(null, 0, 3, null) : directionInput, (mask & 32) != 0 ? new DirectionOutput(null, 0, 3, null) : directionOutput);
    }

    public final String getAction_type() {
        return this.action_type;
    }

    public final String getDid() {
        return this.did;
    }

    public final String getEvent() {
        return this.event;
    }

    public final DirectionInput getInput() {
        return this.input;
    }

    public final DirectionOutput getOutput() {
        return this.output;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setInput(DirectionInput directionInput) {
        this.input = directionInput;
    }

    public final void setOutput(DirectionOutput directionOutput) {
        this.output = directionOutput;
    }
}
