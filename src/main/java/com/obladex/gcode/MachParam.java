/*
 * Defines integer identifiers for machine parameters, together with the coded values that some of
 * those parameters take. Plain parameters use ids from 15101 to 15173. Enumerated ones, such as
 * the active plane or the motion mode, are followed directly by their allowed value codes.
 * Per-motor, per-tool and per-jog settings instead use one high bit from the mask constants as a
 * family tag, and the bits below it hold an offset within that family.
 */
package com.obladex.gcode;

public interface MachParam {
	/**
	 * Each mask is a single bit at or above bit 27, so masks never overlap one another or the
	 * 15101-15173 ids, which stay far below 0x08000000.
	 */
	public static final int MASK_JOYSTICK = 0x08000000;
	public static final int MASK_SHORTCUT = 0x10000000;
	public static final int MASK_JOG = 0x20000000;
	public static final int MASK_TOOL = 0x40000000;
	/**
	 * 0x80000000 is the int sign bit, so every motor-family id is a negative int.
	 */
	public static final int MASK_MOTOR = 0x80000000;
	/**
	 * MASK_ALL is the OR of the five masks: 0x08+0x10+0x20+0x40+0x80 gives 0xF8 in the top byte.
	 * ANDing an id with it isolates the family bit, for example 0x40000001 & 0xF8000000 =
	 * 0x40000000, which is MASK_TOOL.
	 */
	public static final int MASK_ALL = 0xF8000000;

	public static final int ACTIVE_PLANE = 15101;
	/**
	 * These codes are the values stored under ACTIVE_PLANE and run from 0 to 2.
	 */
	public static final int G17_XYPlane = 0;
	public static final int G18_XZPlane = 1;
	public static final int G19_YZPlane = 2;
	public static final int PATH_CONTROL_MODE = 15102;
	public static final int G61_ExactPathMode = 0;
	public static final int G61_1_ExactStopMode = 1;
	public static final int G64_BestSpeedMode = 2;
	public static final int MOTION_MODE = 15122;
	/**
	 * These codes are the values stored under MOTION_MODE; each G-code maps to its own number,
	 * from G0 as 0 to G3 as 3.
	 */
	public static final int G0_RapidPositioning = 0;
	public static final int G1_LinearInterpolation = 1;
	public static final int G2_ClockWiseArcInterpolation = 2;
	public static final int G3_CounterClockWiseArcInterpolation = 3;
	public static final int FEED_RATE_MODE = 15123;
	public static final int G93_InverseTime = 0;
	public static final int G94_FeedPerMinute = 1;
	public static final int COOLANT_ON = 15124;
	public static final int COOLANT_TYPE = 15125;
	public static final int M7_MistCooling = 0;
	public static final int M8_FloodCooling = 1;
	public static final int SPINDLE_ON = 15126;
	public static final int SPINDLE_SPEED = 15127;
	public static final int SPINDLE_DIRECTION = 15128;
	/**
	 * Direction codes start at 1, so 0 is not one of the listed directions.
	 */
	public static final int M3_SpindleClockwise = 1;
	public static final int M4_SpindleCounterClockwise = 2;
	public static final int POLAR_MODE_ON = 15129;
	public static final int ROTATION_ON = 15130;
	public static final int FEED_OVERRIDE_ON = 15131;
	public static final int FEED_OVERRIDE = 15132;
	public static final int INCREMENTAL_XYZ_MODE = 15133;
	public static final int INCREMENTAL_IJK_MODE = 15134;
	public static final int AXIS_SCALING_ON = 15135;
	public static final int RADIUS_COMPENSATION = 15136;
	public static final int LENGTH_COMPENSATION = 15137;
	public static final int ROT_ANGLE = 15138;
	public static final int ROT_CENTER_X = 15139;
	public static final int ROT_CENTER_Y = 15140;
	public static final int UNIT_SIZE = 15141;
	public static final int POLAR_ORIGIN_X = 15142;
	public static final int POLAR_ORIGIN_Y = 15143;
	public static final int PATH_TOLERANCE = 15144;
	public static final int FEED_RATE = 15145;
	public static final int MOTION_RATE = 15146;
	public static final int CURRENT_TOOL = 15147;
	public static final int MAX_ACCELERATION = 15148;
	public static final int MAX_VELOCITY = 15149;
	public static final int CYCLE_TIME = 15150;
	public static final int PROBE_DIAMETER = 15151;
	public static final int Z_GAGE_HEIGHT = 15152;
	public static final int TOOL_GAGE_HEIGHT = 15153;
	public static final int DISTANCE = 15154;
	public static final int ANGLE = 15155;
	public static final int MIN_SPINDLE_SPEED = 15156;
	public static final int MAX_SPINDLE_SPEED = 15157;
	public static final int SPINDLE_SPEED_STEP = 15158;
	public static final int P_WORD_IN_MSEC = 15159;
	public static final int SPINDLE_OVERRIDE_SPEED = 15161;
	public static final int SPINDLE_OVERRIDE_ON = 15162;
	public static final int FEED_IN_UNITS_PER_MINUTE = 15163;
	public static final int Z_SPEED_SCALER = 15164;
	public static final int X_PAIRED_WITH_A = 15165;
	public static final int PAUSE_AT_M1 = 15166;
	public static final int JOG_KEYS_MODE = 15167;
	/**
	 * These codes are the values stored under JOG_KEYS_MODE, and the jog mode codes below are the
	 * values stored under JOG_MODE, running from 1 to 5.
	 */
	public static final int JogKeysModeXYZ = 1;
	public static final int JogKeysModeABC = 2;
	public static final int JOG_MODE = 15168;
	public static final int JogModeFast = 1;
	public static final int JogModeSlow = 2;
	public static final int JogModeStep = 3;
	public static final int JogModeManual = 4;
	public static final int JogModeSpecial = 5;
	public static final int MAX_JERK = 15169;
	public static final int RADIUS_COMPENSATION_MITER_JOIN = 15170;
	public static final int RADIUS_COMPENSATION_MITER_JOIN_LIMIT_PERCENTAGE = 15171;
	public static final int ARC_TOLERANCE = 15172;
	public static final int RADIUS_COMPENSATION_SMALL_ARC_LIMIT_PERCENTAGE = 15173;
	
	//mask 0x80000000
	//joint no. + offset from mask
	public static final int MOTOR_CURRENT_MODE_OFFSET = -2147483648; 
	/**
	 * These are written in decimal but equal MASK_MOTOR plus 0 through 8. For example, -2147483647
	 * is 0x80000001.
	 */
	public static final int MOTOR_STEP_MODE_OFFSET = -2147483647;
	public static final int MOTOR_STEP_RATIO_OFFSET = -2147483646;	
	public static final int MOTOR_MACH_ENABLED_OFFSET = -2147483645;	
	public static final int MOTOR_HOME_POLARITY_OFFSET = -2147483644;	
	public static final int MOTOR_DIR_POLARITY_OFFSET = -2147483643;	
	public static final int MOTOR_LIMIT_MIN_OFFSET = -2147483642;
	public static final int MOTOR_LIMIT_MAX_OFFSET = -2147483641;	
	public static final int MOTOR_LIMIT_ENABLED_OFFSET = -2147483640;
	
	//mask 0x40000000
	//tool no + offset
	public static final int TOOL_CONFIG_DIAMETER_OFFSET = 0x40000000;	
	/**
	 * Tool offsets are MASK_TOOL plus 0 and 1.
	 */
	public static final int TOOL_CONFIG_LENGTH_OFFSET = 0x40000001;

	//mask 0x20000000
	//joint no + offset
	public static final int JOG_LO_VELOCITY_OFFSET = 0x20000000;	
	/**
	 * Jog offsets are MASK_JOG plus 0 through 4, so masking any of them with MASK_ALL yields
	 * MASK_JOG.
	 */
	public static final int JOG_HI_VELOCITY_OFFSET = 0x20000001;
	public static final int JOG_ACCELERATION_OFFSET = 0x20000002;
	public static final int JOG_CRAWL_OFFSET = 0x20000003;
	public static final int JOG_MIN_CRAWL_OFFSET = 0x20000004;
}
