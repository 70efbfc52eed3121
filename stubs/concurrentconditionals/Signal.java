package concurrentconditionals;

/**
 * Stand-in for the Signal class of the concurrentconditionals library, which no package registry
 * serves. MotorController only names the type, so it has no members.
 */
public class Signal {
}
