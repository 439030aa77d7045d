package com.brirezo.brirezo;

/**
 * Base class of the web-service calls (WSGetSignals, WSGetHistoricalData). Each subclass does its
 * whole request in its own constructor.
 */
public class WSHandler {
}
