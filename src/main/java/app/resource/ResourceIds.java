/*
 * Holds two kinds of shared lookup data: int constants with small non-negative values, 0 through
 * 73, and int arrays whose entries are read by position. A caller reads array[constant], so the
 * result depends only on where an entry sits in the array it reads. No field here refers to
 * another, so which constant goes with which array is settled by the reading code, and a position
 * that fits one array can be out of range for another. No method reads or changes any of this
 * state, and the class is never instantiated, so every access is static.
 */
package app.resource;

/**
 * Styleable attribute arrays and the attribute indices into them.
 */
public final class ResourceIds {
	/**
	 * Each of these is a constant variable in the Java sense, a static final int set from a
	 * literal, so the compiler copies its value into every class that reads it. An edited number
	 * takes effect in those classes only after they are recompiled, and reading one of these names
	 * never triggers initialization of this class.
	 */
	public static final int id_A0 = 10;
	public static final int id_A1 = 11;
	public static final int id_A2 = 2;
	public static final int id_A3 = 5;
	/**
	 * id_A5 and id_A6 both hold 4, as id_A7 and id_A8 below both hold 12. They are separate
	 * fields, so editing one leaves the other at its old value, and code that uses both names
	 * would then read different positions.
	 */
	public static final int id_A5 = 4;
	public static final int id_A6 = 4;
	public static final int id_A7 = 12;
	public static final int id_A8 = 12;
	public static final int id_A9 = 11;
	public static final int id_Aa = 16;
	public static final int id_Ab = 24;
	public static final int id_B0 = 11;
	public static final int id_B1 = 12;
	public static final int id_B2 = 3;
	public static final int id_B3 = 6;
	/**
	 * A value of 0 names the first position. It is valid for any array with at least one entry but
	 * out of range for the zero-length ids_d, where the read throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int id_B4 = 0;
	public static final int id_B5 = 5;
	public static final int id_B7 = 13;
	public static final int id_B9 = 12;
	public static final int id_Ba = 17;
	public static final int id_Bb = 25;
	public static final int id_C0 = 12;
	public static final int id_C1 = 13;
	public static final int id_C2 = 4;
	public static final int id_C3 = 7;
	public static final int id_C4 = 1;
	public static final int id_C5 = 6;
	public static final int id_C7 = 14;
	public static final int id_C8 = 0;
	public static final int id_C9 = 13;
	public static final int id_Ca = 18;
	public static final int id_Cb = 26;
	public static final int id_Cc = 0;
	public static final int id_D0 = 13;
	public static final int id_D1 = 14;
	public static final int id_D2 = 5;
	public static final int id_D3 = 8;
	public static final int id_D4 = 2;
	public static final int id_D5 = 7;
	public static final int id_D7 = 15;
	public static final int id_D8 = 3;
	public static final int id_D9 = 14;
	public static final int id_Da = 19;
	public static final int id_Db = 27;
	public static final int id_Dc = 1;
	public static final int id_E0 = 14;
	public static final int id_E1 = 15;
	public static final int id_E2 = 6;
	public static final int id_E3 = 9;
	public static final int id_E4 = 3;
	public static final int id_E5 = 11;
	public static final int id_E7 = 16;
	public static final int id_E8 = 4;
	public static final int id_E9 = 15;
	public static final int id_Ea = 20;
	public static final int id_Eb = 28;
	public static final int id_Ec = 2;
	/**
	 * id_F through id_Z hold 0 through 20 in letter order. Each value is a literal rather than
	 * computed, so adding or removing a name in that run renumbers nothing, and any shift has to
	 * be written into each value.
	 */
	public static final int id_F = 0;
	public static final int id_F0 = 15;
	public static final int id_F1 = 16;
	public static final int id_F2 = 7;
	public static final int id_F3 = 10;
	public static final int id_F4 = 4;
	public static final int id_F5 = 12;
	public static final int id_F7 = 17;
	public static final int id_F8 = 7;
	public static final int id_F9 = 16;
	public static final int id_Fa = 21;
	public static final int id_Fb = 29;
	public static final int id_Fc = 3;
	public static final int id_G = 1;
	public static final int id_G0 = 16;
	public static final int id_G1 = 17;
	public static final int id_G2 = 8;
	public static final int id_G3 = 11;
	public static final int id_G4 = 5;
	public static final int id_G7 = 18;
	public static final int id_G8 = 8;
	public static final int id_G9 = 17;
	public static final int id_Ga = 22;
	public static final int id_Gb = 30;
	public static final int id_Gc = 4;
	public static final int id_H = 2;
	public static final int id_H1 = 18;
	public static final int id_H2 = 9;
	public static final int id_H3 = 12;
	public static final int id_H4 = 6;
	public static final int id_H5 = 0;
	public static final int id_H7 = 19;
	public static final int id_H8 = 9;
	public static final int id_H9 = 18;
	public static final int id_Ha = 23;
	public static final int id_Hb = 31;
	public static final int id_Hc = 5;
	public static final int id_I = 3;
	public static final int id_I0 = 0;
	public static final int id_I1 = 19;
	public static final int id_I2 = 10;
	public static final int id_I3 = 15;
	public static final int id_I4 = 7;
	public static final int id_I5 = 1;
	public static final int id_I7 = 20;
	public static final int id_I8 = 10;
	public static final int id_I9 = 19;
	public static final int id_Ia = 24;
	public static final int id_Ib = 32;
	public static final int id_Ic = 6;
	public static final int id_J = 4;
	public static final int id_J0 = 1;
	public static final int id_J1 = 20;
	public static final int id_J2 = 11;
	public static final int id_J3 = 16;
	public static final int id_J4 = 8;
	public static final int id_J5 = 2;
	public static final int id_J7 = 21;
	public static final int id_J8 = 11;
	public static final int id_J9 = 20;
	public static final int id_Ja = 25;
	public static final int id_Jb = 33;
	public static final int id_Jc = 7;
	public static final int id_K = 5;
	public static final int id_K0 = 2;
	public static final int id_K1 = 21;
	public static final int id_K2 = 12;
	public static final int id_K4 = 9;
	public static final int id_K5 = 3;
	public static final int id_K7 = 22;
	public static final int id_K8 = 16;
	public static final int id_K9 = 21;
	public static final int id_Ka = 26;
	public static final int id_Kb = 34;
	public static final int id_L = 6;
	public static final int id_L1 = 22;
	public static final int id_L2 = 13;
	public static final int id_L3 = 0;
	public static final int id_L4 = 10;
	public static final int id_L5 = 4;
	public static final int id_L6 = 0;
	public static final int id_L7 = 23;
	public static final int id_L8 = 17;
	public static final int id_L9 = 22;
	public static final int id_Lb = 35;
	public static final int id_M = 7;
	public static final int id_M0 = 0;
	public static final int id_M1 = 23;
	public static final int id_M2 = 14;
	public static final int id_M4 = 11;
	public static final int id_M5 = 6;
	public static final int id_M6 = 1;
	public static final int id_M7 = 24;
	public static final int id_M8 = 24;
	public static final int id_M9 = 23;
	public static final int id_Ma = 0;
	public static final int id_Mb = 36;
	public static final int id_N = 8;
	public static final int id_N0 = 1;
	public static final int id_N1 = 24;
	public static final int id_N2 = 15;
	public static final int id_N3 = 0;
	public static final int id_N4 = 12;
	public static final int id_N5 = 7;
	public static final int id_N6 = 2;
	public static final int id_N7 = 25;
	public static final int id_N8 = 27;
	public static final int id_N9 = 24;
	public static final int id_Na = 1;
	public static final int id_Nb = 37;
	public static final int id_O = 9;
	public static final int id_O0 = 2;
	public static final int id_O1 = 25;
	public static final int id_O2 = 16;
	public static final int id_O3 = 1;
	public static final int id_O4 = 13;
	public static final int id_O5 = 8;
	public static final int id_O6 = 3;
	public static final int id_O7 = 26;
	public static final int id_Oa = 2;
	public static final int id_Ob = 38;
	public static final int id_P = 10;
	public static final int id_P0 = 3;
	public static final int id_P1 = 26;
	public static final int id_P2 = 17;
	public static final int id_P4 = 14;
	public static final int id_P5 = 9;
	public static final int id_P6 = 4;
	public static final int id_P7 = 27;
	public static final int id_P8 = 0;
	public static final int id_Pa = 3;
	public static final int id_Pb = 39;
	public static final int id_Q = 11;
	public static final int id_Q0 = 4;
	public static final int id_Q1 = 27;
	public static final int id_Q2 = 18;
	public static final int id_Q4 = 15;
	public static final int id_Q5 = 10;
	public static final int id_Q7 = 28;
	public static final int id_Q8 = 1;
	public static final int id_Q9 = 0;
	public static final int id_Qa = 4;
	public static final int id_Qb = 40;
	public static final int id_R = 12;
	public static final int id_R0 = 5;
	public static final int id_R1 = 28;
	public static final int id_R2 = 19;
	public static final int id_R4 = 16;
	public static final int id_R6 = 0;
	public static final int id_R7 = 31;
	public static final int id_R8 = 2;
	public static final int id_R9 = 1;
	public static final int id_Ra = 5;
	public static final int id_Rb = 41;
	public static final int id_S = 13;
	public static final int id_S0 = 6;
	public static final int id_S1 = 29;
	public static final int id_S2 = 20;
	public static final int id_S3 = 0;
	public static final int id_S4 = 19;
	public static final int id_S6 = 1;
	public static final int id_S7 = 32;
	public static final int id_S8 = 3;
	public static final int id_S9 = 2;
	public static final int id_Sa = 6;
	public static final int id_Sb = 42;
	public static final int id_T = 14;
	public static final int id_T0 = 7;
	public static final int id_T1 = 30;
	public static final int id_T2 = 21;
	public static final int id_T3 = 1;
	public static final int id_T4 = 20;
	public static final int id_T5 = 0;
	public static final int id_T6 = 2;
	public static final int id_T7 = 33;
	public static final int id_T8 = 4;
	public static final int id_T9 = 3;
	public static final int id_Ta = 7;
	public static final int id_Tb = 43;
	public static final int id_U = 15;
	public static final int id_U0 = 8;
	public static final int id_U1 = 31;
	public static final int id_U2 = 22;
	public static final int id_U3 = 4;
	public static final int id_U4 = 21;
	public static final int id_U5 = 1;
	public static final int id_U6 = 3;
	public static final int id_U7 = 34;
	public static final int id_U8 = 5;
	public static final int id_U9 = 4;
	public static final int id_Ua = 8;
	public static final int id_Ub = 44;
	public static final int id_V = 16;
	public static final int id_V0 = 9;
	public static final int id_V1 = 32;
	public static final int id_V2 = 23;
	public static final int id_V5 = 2;
	public static final int id_V6 = 4;
	public static final int id_V7 = 35;
	public static final int id_V8 = 6;
	public static final int id_V9 = 5;
	public static final int id_Va = 9;
	public static final int id_Vb = 45;
	public static final int id_W = 17;
	public static final int id_W0 = 10;
	public static final int id_W1 = 33;
	public static final int id_W4 = 0;
	public static final int id_W5 = 3;
	public static final int id_W6 = 5;
	public static final int id_W8 = 7;
	public static final int id_W9 = 6;
	public static final int id_Wa = 10;
	public static final int id_Wb = 46;
	public static final int id_X = 18;
	public static final int id_X0 = 11;
	public static final int id_X1 = 34;
	public static final int id_X2 = 0;
	public static final int id_X4 = 1;
	public static final int id_X5 = 4;
	public static final int id_X6 = 6;
	public static final int id_X8 = 8;
	public static final int id_X9 = 7;
	public static final int id_Xa = 12;
	public static final int id_Xb = 47;
	public static final int id_Y = 19;
	public static final int id_Y0 = 12;
	public static final int id_Y1 = 35;
	public static final int id_Y2 = 1;
	public static final int id_Y4 = 2;
	public static final int id_Y6 = 7;
	public static final int id_Y8 = 9;
	public static final int id_Y9 = 8;
	public static final int id_Ya = 14;
	public static final int id_Yb = 48;
	public static final int id_Z = 20;
	public static final int id_Z0 = 13;
	public static final int id_Z1 = 36;
	public static final int id_Z4 = 3;
	public static final int id_Z5 = 0;
	public static final int id_Z6 = 8;
	public static final int id_Z9 = 9;
	public static final int id_Zb = 49;
	public static final int id_a0 = 21;
	public static final int id_a1 = 14;
	public static final int id_a2 = 37;
	public static final int id_a6 = 1;
	public static final int id_a7 = 9;
	public static final int id_a9 = 0;
	/**
	 * Many names share the value 0, such as id_ab, id_cb, id_ka and id_ha. Each of them reads
	 * index 0 of whatever array it is paired with.
	 */
	public static final int id_ab = 0;
	public static final int id_ac = 50;
	public static final int id_b0 = 22;
	public static final int id_b1 = 15;
	public static final int id_b2 = 39;
	public static final int id_b4 = 3;
	public static final int id_b5 = 1;
	public static final int id_b7 = 10;
	public static final int id_b9 = 1;
	public static final int id_bc = 51;
	public static final int id_c0 = 23;
	public static final int id_c1 = 16;
	public static final int id_c2 = 40;
	public static final int id_c4 = 4;
	public static final int id_c5 = 2;
	public static final int id_c6 = 0;
	public static final int id_c7 = 11;
	public static final int id_c8 = 0;
	public static final int id_c9 = 2;
	public static final int id_cb = 0;
	public static final int id_cc = 52;
	public static final int id_d0 = 24;
	public static final int id_d1 = 17;
	public static final int id_d2 = 41;
	public static final int id_d4 = 5;
	public static final int id_d5 = 3;
	public static final int id_d6 = 1;
	public static final int id_d7 = 12;
	public static final int id_d9 = 3;
	public static final int id_db = 1;
	public static final int id_dc = 53;
	public static final int id_e0 = 25;
	public static final int id_e1 = 18;
	public static final int id_e5 = 4;
	public static final int id_e7 = 13;
	public static final int id_e8 = 0;
	public static final int id_e9 = 4;
	public static final int id_eb = 2;
	public static final int id_ec = 54;
	public static final int id_f0 = 26;
	public static final int id_f1 = 19;
	public static final int id_f2 = 0;
	public static final int id_f5 = 5;
	public static final int id_f6 = 0;
	public static final int id_f7 = 14;
	public static final int id_f8 = 1;
	public static final int id_f9 = 5;
	public static final int id_fb = 3;
	public static final int id_fc = 55;
	public static final int id_g1 = 20;
	public static final int id_g2 = 1;
	public static final int id_g5 = 7;
	public static final int id_g6 = 1;
	public static final int id_g7 = 15;
	public static final int id_g9 = 6;
	public static final int id_gb = 4;
	public static final int id_gc = 56;
	public static final int id_h0 = 1;
	public static final int id_h1 = 21;
	public static final int id_h2 = 2;
	public static final int id_h5 = 8;
	public static final int id_h6 = 2;
	public static final int id_h9 = 9;
	public static final int id_ha = 0;
	public static final int id_hb = 5;
	public static final int id_hc = 57;
	public static final int id_i0 = 2;
	public static final int id_i1 = 23;
	public static final int id_i2 = 3;
	public static final int id_i5 = 9;
	public static final int id_i6 = 3;
	public static final int id_i7 = 0;
	public static final int id_i8 = 0;
	public static final int id_i9 = 10;
	public static final int id_ib = 6;
	public static final int id_ic = 58;
	public static final int id_j0 = 3;
	public static final int id_j2 = 4;
	public static final int id_j5 = 10;
	public static final int id_j6 = 4;
	public static final int id_j7 = 1;
	public static final int id_jb = 7;
	public static final int id_jc = 59;
	public static final int id_k0 = 4;
	public static final int id_k2 = 5;
	public static final int id_k6 = 5;
	public static final int id_k7 = 2;
	public static final int id_k8 = 0;
	public static final int id_k9 = 2;
	public static final int id_ka = 0;
	public static final int id_kb = 8;
	public static final int id_kc = 60;
	public static final int id_l = 0;
	public static final int id_l0 = 5;
	public static final int id_l2 = 6;
	public static final int id_l3 = 0;
	public static final int id_l5 = 0;
	public static final int id_l6 = 6;
	public static final int id_l7 = 3;
	public static final int id_l9 = 3;
	public static final int id_la = 1;
	public static final int id_lb = 9;
	public static final int id_lc = 61;
	public static final int id_m = 1;
	public static final int id_m0 = 6;
	public static final int id_m1 = 3;
	public static final int id_m3 = 2;
	public static final int id_m5 = 1;
	public static final int id_m7 = 4;
	public static final int id_m8 = 0;
	public static final int id_m9 = 4;
	public static final int id_ma = 2;
	public static final int id_mb = 10;
	/**
	 * Index values are not dense: id_lc is 61 and id_mc is 64, and no constant in the class holds
	 * 62 or 63.
	 */
	public static final int id_mc = 64;
	public static final int id_n = 2;
	public static final int id_n0 = 7;
	public static final int id_n2 = 0;
	public static final int id_n3 = 3;
	public static final int id_n4 = 0;
	public static final int id_n5 = 2;
	public static final int id_n6 = 0;
	public static final int id_n7 = 5;
	public static final int id_n9 = 5;
	public static final int id_na = 3;
	public static final int id_nb = 11;
	public static final int id_nc = 65;
	public static final int id_o = 3;
	public static final int id_o0 = 8;
	public static final int id_o1 = 0;
	public static final int id_o2 = 1;
	public static final int id_o3 = 4;
	public static final int id_o4 = 1;
	public static final int id_o5 = 3;
	public static final int id_o6 = 1;
	public static final int id_o8 = 0;
	public static final int id_o9 = 6;
	public static final int id_oa = 4;
	public static final int id_ob = 12;
	public static final int id_oc = 66;
	public static final int id_p = 4;
	public static final int id_p2 = 2;
	public static final int id_p3 = 5;
	public static final int id_p5 = 4;
	public static final int id_p6 = 2;
	public static final int id_p7 = 1;
	public static final int id_p8 = 1;
	public static final int id_pa = 5;
	public static final int id_pb = 13;
	public static final int id_pc = 67;
	public static final int id_q = 5;
	public static final int id_q0 = 0;
	public static final int id_q1 = 0;
	public static final int id_q3 = 6;
	public static final int id_q5 = 5;
	public static final int id_q7 = 2;
	public static final int id_q8 = 2;
	public static final int id_q9 = 0;
	public static final int id_qa = 6;
	public static final int id_qb = 14;
	public static final int id_qc = 68;
	public static final int id_r = 6;
	public static final int id_r0 = 1;
	public static final int id_r1 = 1;
	public static final int id_r2 = 0;
	public static final int id_r5 = 6;
	public static final int id_r6 = 0;
	public static final int id_r7 = 3;
	public static final int id_r8 = 3;
	public static final int id_r9 = 2;
	public static final int id_ra = 7;
	public static final int id_rb = 15;
	public static final int id_rc = 69;
	public static final int id_s = 7;
	public static final int id_s0 = 2;
	public static final int id_s1 = 3;
	public static final int id_s2 = 1;
	public static final int id_s3 = 0;
	public static final int id_s5 = 7;
	public static final int id_s6 = 1;
	public static final int id_s7 = 4;
	public static final int id_s8 = 4;
	public static final int id_s9 = 3;
	public static final int id_sa = 8;
	public static final int id_sb = 16;
	public static final int id_sc = 70;
	public static final int id_t = 8;
	public static final int id_t0 = 3;
	public static final int id_t1 = 4;
	public static final int id_t3 = 1;
	public static final int id_t4 = 0;
	public static final int id_t5 = 8;
	public static final int id_t6 = 2;
	public static final int id_t7 = 5;
	public static final int id_t8 = 5;
	public static final int id_t9 = 4;
	public static final int id_ta = 9;
	public static final int id_tb = 17;
	public static final int id_tc = 71;
	public static final int id_u0 = 4;
	public static final int id_u1 = 5;
	public static final int id_u2 = 0;
	public static final int id_u4 = 1;
	public static final int id_u5 = 9;
	public static final int id_u7 = 6;
	public static final int id_u8 = 6;
	public static final int id_u9 = 5;
	public static final int id_ua = 10;
	public static final int id_ub = 18;
	public static final int id_uc = 72;
	public static final int id_v0 = 5;
	public static final int id_v1 = 6;
	public static final int id_v2 = 1;
	public static final int id_v3 = 0;
	public static final int id_v4 = 2;
	public static final int id_v7 = 7;
	public static final int id_v8 = 7;
	public static final int id_v9 = 6;
	public static final int id_va = 11;
	public static final int id_vb = 19;
	/**
	 * At 73, id_vc is the largest value in the class. It is in range only for an array of at least
	 * 74 entries: ids_D, with 125 entries, qualifies, while the 29-entry ids_a would throw on it.
	 */
	public static final int id_vc = 73;
	public static final int id_w = 0;
	public static final int id_w0 = 6;
	public static final int id_w1 = 7;
	public static final int id_w2 = 2;
	public static final int id_w3 = 1;
	public static final int id_w4 = 3;
	public static final int id_w5 = 0;
	public static final int id_w6 = 0;
	public static final int id_w7 = 8;
	public static final int id_w8 = 8;
	public static final int id_w9 = 7;
	public static final int id_wa = 12;
	public static final int id_wb = 20;
	public static final int id_x = 1;
	public static final int id_x0 = 7;
	public static final int id_x1 = 8;
	public static final int id_x3 = 2;
	public static final int id_x4 = 4;
	public static final int id_x5 = 1;
	public static final int id_x6 = 1;
	public static final int id_x7 = 9;
	public static final int id_x8 = 9;
	public static final int id_x9 = 8;
	public static final int id_xa = 13;
	public static final int id_xb = 21;
	public static final int id_xc = 0;
	public static final int id_y = 2;
	public static final int id_y0 = 8;
	public static final int id_y1 = 9;
	public static final int id_y2 = 0;
	public static final int id_y3 = 3;
	public static final int id_y4 = 5;
	public static final int id_y5 = 2;
	public static final int id_y6 = 2;
	public static final int id_y7 = 10;
	public static final int id_y8 = 10;
	public static final int id_y9 = 9;
	public static final int id_ya = 14;
	public static final int id_yb = 22;
	public static final int id_yc = 1;
	public static final int id_z0 = 9;
	public static final int id_z1 = 10;
	public static final int id_z2 = 1;
	public static final int id_z3 = 4;
	public static final int id_z4 = 6;
	public static final int id_z5 = 3;
	public static final int id_z6 = 3;
	public static final int id_z7 = 11;
	public static final int id_z8 = 11;
	public static final int id_z9 = 10;
	public static final int id_za = 15;
	public static final int id_zb = 23;
	public static final int id_zc = 2;
	/**
	 * final fixes only the reference. The elements can still be written, and every reader gets the
	 * same instance, so a write made through one caller is seen by all of them; callers must leave
	 * entries unchanged. ids_a holds 29 ascending entries, valid indices 0 to 28. 2130969003 sits
	 * at index 12 here but at index 3 in ids_k, so a position means something only against its own
	 * array.
	 */
	public static final int[] ids_a = new int[] { 2130968647, 2130968654, 2130968655, 2130968904, 2130968905,
			2130968906, 2130968907, 2130968908, 2130968909, 2130968950, 2130968970, 2130968971, 2130969003,
			2130969126, 2130969134, 2130969140, 2130969141, 2130969146, 2130969165, 2130969188, 2130969325,
			2130969490, 2130969545, 2130969552, 2130969553, 2130969678, 2130969682, 2130969851, 2130969865 };
	/**
	 * Single-entry array: only index 0 is valid. Every constant equal to 0, such as id_F or id_B4,
	 * reads its one entry, and any other value throws. ids_c on the next line has the same shape
	 * but holds a different value.
	 */
	public static final int[] ids_b = new int[] { 16842931 };
	public static final int[] ids_c = new int[] { 16843071 };
	/**
	 * ids_d has length 0, so no position is readable and a loop over it runs zero times. It is
	 * still a real array object, so asking for its length gives 0 rather than a
	 * NullPointerException.
	 */
	public static final int[] ids_d = new int[] {};
	/**
	 * 6 entries. The first two values equal index 0 and 1 of ids_a, but 2130969865 is at index 5
	 * here and at index 28 in ids_a. Values shared across arrays do not keep the same position.
	 */
	public static final int[] ids_e = new int[] { 2130968647, 2130968654, 2130968817, 2130969126, 2130969682,
			2130969865 };
	public static final int[] ids_f = new int[] { 2130969029, 2130969171 };
	/**
	 * 8 ascending entries, indices 0 to 7.
	 */
	public static final int[] ids_g = new int[] { 16842994, 2130968725, 2130968728, 2130969313, 2130969314,
			2130969486, 2130969621, 2130969629 };
	/**
	 * Same six values in the same order as ids_ca below. Each new int[] creates its own object, so
	 * ids_h == ids_ca is false, only Arrays.equals treats them as equal, and a write to one is not
	 * seen through the other.
	 */
	public static final int[] ids_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * 16843161 is at index 1 here but at index 0 in ids_j and in ids_da. A constant meant for one
	 * of these arrays cannot be reused for the others.
	 */
	public static final int[] ids_i = new int[] { 16842960, 16843161 };
	public static final int[] ids_j = new int[] { 16843161, 16843849, 16843850, 16843851 };
	/**
	 * 9 entries, indices 0 to 8. 2130969003 sits at index 3.
	 */
	public static final int[] ids_k = new int[] { 16842964, 16843919, 16844096, 2130969003, 2130969030, 2130969302,
			2130969303, 2130969304, 2130969668 };
	/**
	 * 4 entries, indices 0 to 3. Any constant of 4 or more, such as id_A5, is out of range here.
	 */
	public static final int[] ids_u = new int[] { 2130969659, 2130969660, 2130969664, 2130969665 };
	public static final int[] ids_v = new int[] { 2130969298, 2130969299, 2130969300 };
	public static final int[] ids_z = new int[] { 16843033, 2130969648, 2130969848, 2130969849 };
	public static final int[] ids_A = new int[] { 16843074, 2130969842, 2130969843, 2130969844 };
	/**
	 * 7 entries, indices 0 to 6. 16842804 opens ids_B, ids_C, ids_p1, ids_n8, ids_B8, ids_Bc,
	 * ids_wc and ids_q6. It is the smallest value in each of them, so in these ascending arrays it
	 * is always at index 0.
	 */
	public static final int[] ids_B = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	/**
	 * 21 entries, indices 0 to 20. 2130969100 is at index 15 here and at index 12 in ids_La, and
	 * 2130969815 is at index 20 here and at index 15 there. A shared value still sits at different
	 * positions.
	 */
	public static final int[] ids_C = new int[] { 16842804, 2130968640, 2130968641, 2130968642, 2130968643,
			2130968644, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990,
			2130968991, 2130969064, 2130969100, 2130969110, 2130969216, 2130969306, 2130969760, 2130969815 };
	/**
	 * 125 ascending entries, indices 0 to 124. This is enough room for every constant in the
	 * class, since the largest is 73.
	 */
	public static final int[] ids_D = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
			2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
			2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
			2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
			2130968607, 2130968608, 2130968613, 2130968615, 2130968616, 2130968617, 2130968618, 2130968638,
			2130968698, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968730, 2130968731,
			2130968763, 2130968774, 2130968830, 2130968831, 2130968832, 2130968834, 2130968835, 2130968836,
			2130968837, 2130968862, 2130968864, 2130968886, 2130968919, 2130968967, 2130968968, 2130968969,
			2130968973, 2130968978, 2130968996, 2130968997, 2130969000, 2130969001, 2130969002, 2130969140,
			2130969159, 2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969316, 2130969317,
			2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969522, 2130969523,
			2130969524, 2130969544, 2130969546, 2130969560, 2130969563, 2130969564, 2130969565, 2130969593,
			2130969594, 2130969595, 2130969596, 2130969640, 2130969641, 2130969689, 2130969783, 2130969785,
			2130969786, 2130969787, 2130969789, 2130969790, 2130969791, 2130969792, 2130969803, 2130969804,
			2130969868, 2130969869, 2130969871, 2130969872, 2130969921, 2130969936, 2130969937, 2130969938,
			2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945 };
	/**
	 * 27 entries, indices 0 to 26.
	 */
	public static final int[] ids_E = new int[] { 2130968636, 2130968648, 2130968658, 2130968659, 2130968660,
			2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669,
			2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130969142, 2130969143, 2130969215,
			2130969386, 2130969390, 2130969499, 2130969501, 2130969917, 2130969918 };
	/**
	 * 9 entries, indices 0 to 8.
	 */
	public static final int[] ids_g0 = new int[] { 16843065, 2130969131, 2130969166, 2130969430, 2130969614,
			2130969616, 2130969880, 2130969883, 2130969888 };
	/**
	 * 17 entries, indices 0 to 16. 2130969003 sits at index 2.
	 */
	public static final int[] ids_p0 = new int[] { 2130968614, 2130968656, 2130969003, 2130969048, 2130969049,
			2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969135, 2130969395, 2130969489,
			2130969513, 2130969515, 2130969516, 2130969576 };
	/**
	 * 5 entries, indices 0 to 4. 16843072 opens this array and is the second entry of ids_l1.
	 */
	public static final int[] ids_H0 = new int[] { 16843072, 2130968894, 2130969182, 2130969601, 2130969609 };
	/**
	 * 24 entries, indices 0 to 23. 2130969601 and 2130969609 sit at 21 and 22. The same pair makes
	 * up ids_b6 at 0 and 1, so their indices differ by 21 between the two arrays.
	 */
	public static final int[] ids_L0 = new int[] { 16843039, 16843040, 16843840, 2130968656, 2130968681, 2130968682,
			2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130968690, 2130969119,
			2130969333, 2130969334, 2130969335, 2130969513, 2130969515, 2130969516, 2130969520, 2130969601,
			2130969609, 2130969613 };
	/**
	 * Single entry, readable only at index 0.
	 */
	public static final int[] ids_j1 = new int[] { 2130968620 };
	public static final int[] ids_k1 = new int[] { 2130969559, 2130969612 };
	/**
	 * 13 entries, indices 0 to 12. It opens with 16843071, the only entry of ids_c, followed by
	 * 16843072.
	 */
	public static final int[] ids_l1 = new int[] { 16843071, 16843072, 2130968741, 2130968742, 2130968743,
			2130968745, 2130968746, 2130968747, 2130968910, 2130968911, 2130968913, 2130968914, 2130968916 };
	/**
	 * 11 consecutive values with no gaps, so index i holds 2130968749 + i. For example, index 4
	 * holds 2130968753 and index 10 holds 2130968759.
	 */
	public static final int[] ids_n1 = new int[] { 2130968749, 2130968750, 2130968751, 2130968752, 2130968753,
			2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759 };
	/**
	 * 41 entries, indices 0 to 40. The first seven values are the lowest, and 2130969601 and
	 * 2130969609 sit at 37 and 38.
	 */
	public static final int[] ids_p1 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
			16843237, 2130968766, 2130968767, 2130968771, 2130968772, 2130968775, 2130968776, 2130968777,
			2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968790,
			2130968791, 2130968792, 2130968794, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814,
			2130968815, 2130968816, 2130969018, 2130969132, 2130969147, 2130969151, 2130969578, 2130969601,
			2130969609, 2130969618, 2130969805, 2130969820 };
	/**
	 * 7 entries, indices 0 to 6.
	 */
	public static final int[] ids_e2 = new int[] { 2130968765, 2130968786, 2130968787, 2130968788, 2130969598,
			2130969630, 2130969631 };
	public static final int[] ids_m2 = new int[] { 2130969167, 2130969169, 2130969170 };
	public static final int[] ids_q2 = new int[] { 2130968806, 2130968809 };
	public static final int[] ids_t2 = new int[] { 2130968807, 2130969364, 2130969599 };
	/**
	 * 24 entries, indices 0 to 23.
	 */
	public static final int[] ids_x2 = new int[] { 2130968821, 2130968822, 2130968823, 2130968917, 2130969032,
			2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969047,
			2130969112, 2130969389, 2130969587, 2130969589, 2130969669, 2130969851, 2130969853, 2130969854,
			2130969861, 2130969864, 2130969867 };
	public static final int[] ids_W2 = new int[] { 2130969229, 2130969230 };
	/**
	 * 5 ascending entries, indices 0 to 4.
	 */
	public static final int[] ids_Z2 = new int[] { 16843173, 16843551, 16844359, 2130968621, 2130969211 };
	public static final int[] ids_a3 = new int[] { 16843015, 2130968722, 2130968732, 2130968733 };
	/**
	 * 124 entries, indices 0 to 123. This covers every constant value here, 0 through 73.
	 */
	public static final int[] ids_b3 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
			16843840, 2130968625, 2130968628, 2130968676, 2130968677, 2130968678, 2130968762, 2130968899,
			2130968900, 2130968982, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
			2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094,
			2130969095, 2130969096, 2130969097, 2130969098, 2130969121, 2130969234, 2130969235, 2130969236,
			2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
			2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
			2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
			2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
			2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
			2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
			2130969286, 2130969287, 2130969288, 2130969289, 2130969293, 2130969301, 2130969480, 2130969481,
			2130969530, 2130969537, 2130969542, 2130969554, 2130969555, 2130969556, 2130969891, 2130969893,
			2130969895, 2130969926 };
	/**
	 * Shares many values with ids_b3 but at shifted positions. 16842972 is at index 2 in ids_b3
	 * and at index 6 here, because four extra values come before it.
	 */
	public static final int[] ids_c3 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
			16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
			16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676,
			2130968677, 2130968678, 2130968762, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802,
			2130968896, 2130968899, 2130968900, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084,
			2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
			2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969121, 2130969223, 2130969234,
			2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
			2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
			2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
			2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
			2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969283,
			2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969293, 2130969294,
			2130969301 };
	public static final int[] ids_d3 = new int[] { 2130968902, 2130969541 };
	/**
	 * Matches ids_b3 through index 12, then inserts 16843189 and 16843190. Each later shared value
	 * moves by two: 16843551 is at index 13 in ids_b3 and at index 15 here.
	 */
	public static final int[] ids_e3 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
			16843702, 16843770, 16843840, 2130968625, 2130968628, 2130968676, 2130968677, 2130968678, 2130968762,
			2130968895, 2130968899, 2130968900, 2130968965, 2130968982, 2130969080, 2130969081, 2130969082,
			2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
			2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969121,
			2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
			2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
			2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
			2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
			2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969283, 2130969284,
			2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969293, 2130969301, 2130969480,
			2130969481, 2130969530, 2130969537, 2130969542, 2130969556, 2130969893, 2130969895 };
	/**
	 * 2 entries, indices 0 and 1.
	 */
	public static final int[] ids_f3 = new int[] { 2130969210, 2130969667 };
	/**
	 * 7 entries, indices 0 to 6. It opens with 16842931, the only entry of ids_b, and ids_l4 and
	 * ids_o7 also start with that value.
	 */
	public static final int[] ids_g3 = new int[] { 16842931, 2130969226, 2130969227, 2130969228, 2130969280,
			2130969291, 2130969292 };
	/**
	 * 11 entries, indices 0 to 10.
	 */
	public static final int[] ids_h3 = new int[] { 2130968635, 2130968944, 2130968945, 2130968946, 2130968947,
			2130968948, 2130968949, 2130968951, 2130968952, 2130968953, 2130969428 };
	/**
	 * 8 entries, indices 0 to 7.
	 */
	public static final int[] ids_i3 = new int[] { 2130968633, 2130968634, 2130968675, 2130968829, 2130968987,
			2130969118, 2130969639, 2130969826 };
	/**
	 * Single entry, index 0. The same value sits at index 1 in ids_k3.
	 */
	public static final int[] ids_j3 = new int[] { 2130969003 };
	/**
	 * 7 entries, indices 0 to 6.
	 */
	public static final int[] ids_k3 = new int[] { 2130968820, 2130969003, 2130969040, 2130969041, 2130969132,
			2130969618, 2130969622 };
	/**
	 * ids_r3 holds 2130968679 and 2130968680. ids_K3 below holds only the first, at the same index
	 * 0, so index 1 is valid in ids_r3 but throws in ids_K3.
	 */
	public static final int[] ids_r3 = new int[] { 2130968679, 2130968680 };
	/**
	 * 17 entries, indices 0 to 16.
	 */
	public static final int[] ids_u3 = new int[] { 16842766, 2130968656, 2130968657, 2130968697, 2130969003,
			2130969018, 2130969055, 2130969056, 2130969132, 2130969145, 2130969388, 2130969551, 2130969578,
			2130969601, 2130969609, 2130969618, 2130969911 };
	public static final int[] ids_K3 = new int[] { 2130968679 };
	public static final int[] ids_M3 = new int[] { 2130969199, 2130969307 };
	/**
	 * 8 consecutive values, so index i holds 2130969101 + i. For example, index 7 holds
	 * 2130969108.
	 */
	public static final int[] ids_P3 = new int[] { 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
			2130969106, 2130969107, 2130969108 };
	/**
	 * 10 entries, indices 0 to 9.
	 */
	public static final int[] ids_Q3 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969099,
			2130969109, 2130969110, 2130969111, 2130969900 };
	/**
	 * 5 entries, indices 0 to 4.
	 */
	public static final int[] ids_R3 = new int[] { 16843017, 16843264, 2130969114, 2130969115, 2130969116 };
	/**
	 * ids_W3 below is this array without its middle value. 16842961 is at index 2 here and at
	 * index 1 there, so one constant cannot serve both arrays.
	 */
	public static final int[] ids_V3 = new int[] { 16842755, 16842960, 16842961 };
	public static final int[] ids_W3 = new int[] { 16842755, 16842961 };
	/**
	 * 12 entries, indices 0 to 11.
	 */
	public static final int[] ids_X3 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
			16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] ids_Y3 = new int[] { 16843173, 16844052 };
	/**
	 * 14 entries, indices 0 to 13.
	 */
	public static final int[] ids_Z3 = new int[] { 2130968623, 2130968691, 2130968716, 2130968918, 2130968939,
			2130969160, 2130969161, 2130969162, 2130969163, 2130969511, 2130969580, 2130969581, 2130969584,
			2130969929 };
	/**
	 * 8 entries, indices 0 to 7. Its first six values also appear in ids_L0 at 14 to 19.
	 */
	public static final int[] ids_a4 = new int[] { 2130969333, 2130969334, 2130969335, 2130969513, 2130969515,
			2130969516, 2130969518, 2130969520 };
	/**
	 * 19 entries, indices 0 to 18.
	 */
	public static final int[] ids_e4 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969117, 2130969480,
			2130969482, 2130969891, 2130969893, 2130969895 };
	/**
	 * ids_f4 and ids_h4 share their first 16 entries. After that, ids_h4 has 2130969930 at index
	 * 16, which pushes 2130969931 to index 17, while here it is at index 16. Index 20 holds
	 * 2130969935 here but 2130969934 in ids_h4.
	 */
	public static final int[] ids_f4 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130968943, 2130969117, 2130969480, 2130969482, 2130969893,
			2130969895, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935 };
	/**
	 * 12 entries, indices 0 to 11.
	 */
	public static final int[] ids_g4 = new int[] { 2130968943, 2130968982, 2130969117, 2130969208, 2130969482,
			2130969530, 2130969532, 2130969533, 2130969534, 2130969535, 2130969632, 2130969893 };
	/**
	 * 21 entries, indices 0 to 20; see ids_f4 for how the tails differ.
	 */
	public static final int[] ids_h4 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130968943, 2130969117, 2130969480, 2130969482, 2130969893,
			2130969895, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934 };
	/**
	 * 13 entries, indices 0 to 12.
	 */
	public static final int[] ids_i4 = new int[] { 2130969117, 2130969482, 2130969483, 2130969484, 2130969502,
			2130969504, 2130969505, 2130969897, 2130969898, 2130969899, 2130969923, 2130969924, 2130969925 };
	public static final int[] ids_j4 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
			16843002, 16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968762, 2130968899, 2130968900,
			2130969121, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
			2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
			2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
			2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
			2130969265, 2130969266, 2130969267, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
			2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282,
			2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969293,
			2130969301, 2130969387, 2130969392, 2130969429, 2130969433 };
	/**
	 * 9 entries, indices 0 to 8.
	 */
	public static final int[] ids_k4 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968971,
			2130968976, 2130969393, 2130969617 };
	/**
	 * 4 entries, indices 0 to 3.
	 */
	public static final int[] ids_l4 = new int[] { 16842931, 16842996, 16842997, 16843137 };
	public static final int[] ids_m4 = new int[] { 2130969164, 2130969168 };
	public static final int[] ids_p4 = new int[] { 16843436, 16843437 };
	/**
	 * 5 entries, indices 0 to 4.
	 */
	public static final int[] ids_q4 = new int[] { 2130968649, 2130968650, 2130968651, 2130968652, 2130968656 };
	/**
	 * 6 consecutive values, so index i holds 2130969336 + i, up to 2130969341 at index 5.
	 */
	public static final int[] ids_r4 = new int[] { 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
			2130969341 };
	/**
	 * 7 entries, indices 0 to 6.
	 */
	public static final int[] ids_s4 = new int[] { 16843296, 16843916, 2130968995, 2130969625, 2130969626,
			2130969627, 2130969628 };
	/**
	 * 22 entries, indices 0 to 21. 16843191 through 16843194 sit at 1 to 4 here and at 0 to 3 in
	 * ids_k5.
	 */
	public static final int[] ids_A4 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
			2130968656, 2130968657, 2130968927, 2130969003, 2130969146, 2130969148, 2130969149, 2130969150,
			2130969152, 2130969153, 2130969578, 2130969601, 2130969609, 2130969670, 2130969671, 2130969866 };
	public static final int[] ids_V4 = new int[] { 16842766, 2130968764, 2130969598, 2130969631 };
	/**
	 * 11 entries, indices 0 to 10.
	 */
	public static final int[] ids_a5 = new int[] { 16843277, 2130968656, 2130968954, 2130968955, 2130968956,
			2130968957, 2130969495, 2130969562, 2130969946, 2130969947, 2130969948 };
	/**
	 * 10 entries, indices 0 to 9.
	 */
	public static final int[] ids_k5 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969180, 2130969192,
			2130969193, 2130969200, 2130969201, 2130969206 };
	/**
	 * 13 entries, indices 0 to 12.
	 */
	public static final int[] ids_v5 = new int[] { 16843237, 2130968744, 2130968766, 2130968768, 2130968769,
			2130968770, 2130968771, 2130969578, 2130969601, 2130969609, 2130969661, 2130969670, 2130969671 };
	/**
	 * 11 entries, indices 0 to 10. 2130969914 is at index 10 here, at 1 in ids_Y5 and at 0 in
	 * ids_ga.
	 */
	public static final int[] ids_G5 = new int[] { 16843015, 2130968722, 2130968724, 2130968726, 2130968727,
			2130968732, 2130968760, 2130968773, 2130969019, 2130969026, 2130969914 };
	public static final int[] ids_R5 = new int[] { 2130969662, 2130969663 };
	public static final int[] ids_S5 = new int[] { 2130968972, 2130968974, 2130968975, 2130968977, 2130969217 };
	public static final int[] ids_Y5 = new int[] { 2130968732, 2130969914 };
	/**
	 * The pair 2130969601 and 2130969609 at 0 and 1. The same two values appear together in many
	 * of the larger arrays at higher positions.
	 */
	public static final int[] ids_b6 = new int[] { 2130969601, 2130969609 };
	/**
	 * 7 entries, indices 0 to 6.
	 */
	public static final int[] ids_e6 = new int[] { 2130969829, 2130969830, 2130969831, 2130969832, 2130969884,
			2130969885, 2130969886 };
	/**
	 * ids_m6 and ids_q6 differ only at index 0. Indices 1 and 2 hold the same values in both.
	 */
	public static final int[] ids_m6 = new int[] { 16843958, 16844159, 2130969306 };
	public static final int[] ids_q6 = new int[] { 16842804, 16844159, 2130969306 };
	public static final int[] ids_u6 = new int[] { 2130968656, 2130968808, 2130969209 };
	public static final int[] ids_v6 = new int[] { 2130969326, 2130969328, 2130969489, 2130969679, 2130969852 };
	/**
	 * 6 entries, indices 0 to 5.
	 */
	public static final int[] ids_B6 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	/**
	 * 23 ascending entries, indices 0 to 22.
	 */
	public static final int[] ids_C6 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
			16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968609,
			2130968611, 2130968622, 2130968903, 2130969152, 2130969153, 2130969500, 2130969615, 2130969874 };
	/**
	 * 9 entries, indices 0 to 8.
	 */
	public static final int[] ids_D6 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
			16843057, 2130969550, 2130969672 };
	/**
	 * 6 consecutive values, so index i holds 2130969434 + i.
	 */
	public static final int[] ids_E6 = new int[] { 2130969434, 2130969435, 2130969436, 2130969437, 2130969438,
			2130969439 };
	/**
	 * 10 entries, indices 0 to 9.
	 */
	public static final int[] ids_F6 = new int[] { 2130968625, 2130968628, 2130968982, 2130969479, 2130969481,
			2130969530, 2130969554, 2130969555, 2130969556, 2130969893 };
	public static final int[] ids_G6 = new int[] { 2130969503, 2130969506 };
	public static final int[] ids_H6 = new int[] { 2130968631, 2130968940, 2130969223, 2130969440, 2130969480,
			2130969619 };
	public static final int[] ids_I6 = new int[] { 2130968958, 2130969224 };
	public static final int[] ids_J6 = new int[] { 2130969757, 2130969758, 2130969759 };
	public static final int[] ids_K6 = new int[] { 16843093, 16843097, 16843173, 2130969332, 2130969601 };
	/**
	 * 16 entries, indices 0 to 15.
	 */
	public static final int[] ids_Q6 = new int[] { 2130968612, 2130968656, 2130969003, 2130969178, 2130969179,
			2130969184, 2130969185, 2130969189, 2130969190, 2130969191, 2130969203, 2130969204, 2130969205,
			2130969206, 2130969214, 2130969394 };
	/**
	 * 8 entries, indices 0 to 7.
	 */
	public static final int[] ids_h7 = new int[] { 2130969124, 2130969187, 2130969396, 2130969513, 2130969518,
			2130969520, 2130969601, 2130969609 };
	/**
	 * 36 ascending entries, indices 0 to 35.
	 */
	public static final int[] ids_o7 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968700, 2130968974,
			2130968975, 2130968993, 2130969003, 2130969124, 2130969179, 2130969181, 2130969183, 2130969184,
			2130969185, 2130969186, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
			2130969197, 2130969198, 2130969202, 2130969204, 2130969206, 2130969207, 2130969394, 2130969601,
			2130969609, 2130969673, 2130969674, 2130969675, 2130969676, 2130969875 };
	public static final int[] ids_W7 = new int[] { 2130968805, 2130969756 };
	/**
	 * 19 entries, indices 0 to 18.
	 */
	public static final int[] ids_X7 = new int[] { 2130968637, 2130968979, 2130968980, 2130968981, 2130969305,
			2130969383, 2130969391, 2130969485, 2130969493, 2130969508, 2130969579, 2130969643, 2130969644,
			2130969645, 2130969646, 2130969647, 2130969876, 2130969877, 2130969878 };
	public static final int[] ids_Y7 = new int[] { 16843126, 16843465, 2130969510 };
	public static final int[] ids_Z7 = new int[] { 2130969658 };
	public static final int[] ids_a8 = new int[] { 16842972, 16843551, 2130969268, 2130969480, 2130969926 };
	public static final int[] ids_b8 = new int[] { 2130969364 };
	public static final int[] ids_d8 = new int[] { 2130969431, 2130969916 };
	public static final int[] ids_g8 = new int[] { 2130969512, 2130969519 };
	/**
	 * 12 entries, indices 0 to 11.
	 */
	public static final int[] ids_h8 = new int[] { 16842948, 16842987, 16842993, 2130969057, 2130969058, 2130969059,
			2130969060, 2130969061, 2130969225, 2130969577, 2130969638, 2130969649 };
	public static final int[] ids_j8 = new int[] { 2130969172 };
	public static final int[] ids_l8 = new int[] { 2130968686 };
	/**
	 * 13 entries, indices 0 to 12.
	 */
	public static final int[] ids_n8 = new int[] { 16842804, 16843087, 16843088, 2130968656, 2130968959, 2130968961,
			2130969003, 2130969113, 2130969133, 2130969489, 2130969670, 2130969671, 2130969850 };
	/**
	 * 29 entries, indices 0 to 28.
	 */
	public static final int[] ids_B8 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
			16843364, 2130968626, 2130968627, 2130968639, 2130968646, 2130968656, 2130968810, 2130968893,
			2130968960, 2130969120, 2130969124, 2130969133, 2130969154, 2130969222, 2130969557, 2130969558,
			2130969590, 2130969591, 2130969592, 2130969677, 2130969686, 2130969913, 2130969927 };
	/**
	 * 10 entries with one gap: indices 0 to 4 hold 2130968922 + i, but 2130968927 is absent. Index
	 * 5 therefore holds 2130968928 and index 9 holds 2130968932.
	 */
	public static final int[] ids_O8 = new int[] { 2130968922, 2130968923, 2130968924, 2130968925, 2130968926,
			2130968928, 2130968929, 2130968930, 2130968931, 2130968932 };
	/**
	 * 11 entries, indices 0 to 10.
	 */
	public static final int[] ids_Z8 = new int[] { 2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
			2130968915, 2130968916, 2130969601, 2130969609, 2130969670, 2130969671 };
	/**
	 * 8 entries, indices 0 to 7.
	 */
	public static final int[] ids_j9 = new int[] { 16843039, 16843040, 16843840, 2130968656, 2130968681, 2130968921,
			2130969601, 2130969609 };
	/**
	 * 25 ascending entries, indices 0 to 24.
	 */
	public static final int[] ids_p9 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969122,
			2130969123, 2130969212, 2130969213, 2130969432, 2130969827, 2130969828, 2130969833, 2130969834,
			2130969835, 2130969839, 2130969840, 2130969841, 2130969845, 2130969846, 2130969847, 2130969880,
			2130969881, 2130969882, 2130969887 };
	public static final int[] ids_O9 = new int[] { 2130969634, 2130969635, 2130969636 };
	public static final int[] ids_P9 = new int[] { 16843039, 2130968610, 2130968629, 2130968653, 2130968656,
			2130968657, 2130969003, 2130969384, 2130969601, 2130969609 };
	/**
	 * 5 entries, indices 0 to 4.
	 */
	public static final int[] ids_aa = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969545 };
	public static final int[] ids_ba = new int[] { 16842960, 2130968901 };
	/**
	 * Same contents as ids_h but a separate object; see the note there.
	 */
	public static final int[] ids_ca = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * Single entry, 16843161, which is index 0 of ids_j and index 1 of ids_i.
	 */
	public static final int[] ids_da = new int[] { 16843161 };
	public static final int[] ids_ea = new int[] { 2130968962 };
	/**
	 * 14 entries, indices 0 to 13.
	 */
	public static final int[] ids_fa = new int[] { 16843044, 16843045, 16843074, 2130969620, 2130969642, 2130969687,
			2130969688, 2130969690, 2130969836, 2130969837, 2130969838, 2130969879, 2130969889, 2130969890 };
	public static final int[] ids_ga = new int[] { 2130969914 };
	public static final int[] ids_ia = new int[] { 16842754, 16842994, 16843087 };
	/**
	 * 27 entries. Indices 0 to 21 hold 2130969727 + i, but 2130969749 and 2130969752 are absent.
	 * Index 22 therefore holds 2130969750, and index 26 holds 2130969755.
	 */
	public static final int[] ids_ja = new int[] { 2130969727, 2130969728, 2130969729, 2130969730, 2130969731,
			2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739,
			2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747,
			2130969748, 2130969750, 2130969751, 2130969753, 2130969754, 2130969755 };
	/**
	 * 16 entries, indices 0 to 15.
	 */
	public static final int[] ids_La = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
			16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969100, 2130969110, 2130969760,
			2130969815 };
	public static final int[] ids_Za = new int[] { 2130969810 };
	public static final int[] ids_bb = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
			16843098, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711,
			2130968712, 2130968713, 2130968714, 2130968715, 2130968933, 2130968934, 2130968935, 2130968936,
			2130968937, 2130968938, 2130968941, 2130968942, 2130969008, 2130969009, 2130969010, 2130969011,
			2130969012, 2130969013, 2130969014, 2130969015, 2130969020, 2130969021, 2130969022, 2130969023,
			2130969024, 2130969025, 2130969027, 2130969028, 2130969031, 2130969127, 2130969128, 2130969129,
			2130969130, 2130969136, 2130969137, 2130969138, 2130969139, 2130969525, 2130969526, 2130969527,
			2130969528, 2130969529, 2130969538, 2130969539, 2130969540, 2130969547, 2130969548, 2130969549,
			2130969601, 2130969609, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656,
			2130969657, 2130969683, 2130969684, 2130969685 };
	public static final int[] ids_wc = new int[] { 16842804, 2130969016, 2130969017 };
	/**
	 * 30 ascending entries, indices 0 to 29.
	 */
	public static final int[] ids_Ac = new int[] { 16842927, 16843072, 2130968723, 2130968818, 2130968819,
			2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130969325, 2130969327,
			2130969385, 2130969394, 2130969487, 2130969488, 2130969545, 2130969678, 2130969680, 2130969681,
			2130969851, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969862,
			2130969863 };
	/**
	 * 8 entries, indices 0 to 7.
	 */
	public static final int[] ids_Bc = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
			16843087, 2130968656 };
	/**
	 * 12 entries, indices 0 to 11.
	 */
	public static final int[] ids_Kc = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130969891 };
	/**
	 * 11 entries, indices 0 to 10.
	 */
	public static final int[] ids_Lc = new int[] { 16842960, 2130968645, 2130968897, 2130968898, 2130968998,
			2130969224, 2130969477, 2130969530, 2130969650, 2130969892, 2130969894 };
	/**
	 * 5 entries. 2130968901 is at index 0 here and at index 1 in ids_ba.
	 */
	public static final int[] ids_Mc = new int[] { 2130968901, 2130969571, 2130969572, 2130969573, 2130969574 };
	public static final int[] ids_Nc = new int[] { 16842752, 16842970, 2130969514, 2130969517, 2130969825 };
	public static final int[] ids_Oc = new int[] { 16842964, 2130968656, 2130968657 };
	/**
	 * Single entry, readable only at index 0.
	 */
	public static final int[] ids_Pc = new int[] { 16842948 };
	/**
	 * 3 entries, indices 0 to 2.
	 */
	public static final int[] ids_Qc = new int[] { 16842960, 16842994, 16842995 };

	/**
	 * Being private, this constructor together with the final class keeps any instance or subclass
	 * from being created outside this class, so all access goes through the static fields.
	 */
	private ResourceIds() {
	}
}
