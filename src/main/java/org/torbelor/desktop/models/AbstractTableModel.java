/*
 * A Swing table model base that adds getRecord, which View uses to hand each row's underlying
 * object to its extra columns.
 */
package org.torbelor.desktop.models;

/**
 * A Swing table model that also gives the record that each row shows.
 */
public abstract class AbstractTableModel extends javax.swing.table.AbstractTableModel {

	private static final long serialVersionUID = 1L;

	/**
	 * @return the record shown in row
	 */
	public abstract Object getRecord(int row);
}
