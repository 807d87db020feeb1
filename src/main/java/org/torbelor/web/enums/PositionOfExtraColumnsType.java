/*
 * Chooses where View inserts extra columns: FRONT before the model's columns, BACK after them.
 */
package org.torbelor.web.enums;

/**
 * Where a view puts its extra columns: before the model's columns, or after them.
 */
public enum PositionOfExtraColumnsType {
	FRONT, BACK
}
