/*
 * Declares what the program asks of a motor controller: moves queued as step arrays, per-axis
 * jogging, homing and positions, probe arming and readout, emergency stop, and connection and
 * motor state, with Signal objects to wait on for all-motors-ready and probe-triggered events.
 */
package com.obladex.motorcontroller;

import com.obladex.plugin.ConnectionState;

import concurrentconditionals.Signal;

public interface MotorController
{
  /**
   * Per-axis state reported by getMotorState(axis).
   */
  public static enum MotorState
  {
    OFFLINE,
    READY,
    BUSY,
    TIMEOUT,
  }

  public String getVersion();

  public ConnectionState getConnectionState();

  public void setConnectionState(ConnectionState connState);

  public void queueMove(int[] steps) throws Exception;

  public boolean startJogging(int axis, boolean negative) throws Exception;

  public void stopJogging(int axis) throws Exception;

  public void startHoming(int axis);

  public void abortAll();

  public void setPosition(int axis, int pos);

  public int getPosition(int axis);

  public int[] getMotorPosition();

  public void armProbe(boolean arm);

  public int[] getProbePosition();

  public double getVelocityFactor();

  public MotorState getMotorState(int axis);

  public void forceConfig();

  public void emergencyStop();

  public Signal getAllMotorsReadySignal();

  public Signal getProbeTriggeredSignal();

  public void flush() throws InterruptedException;

  public void setCycleTime(double cycle);
}
