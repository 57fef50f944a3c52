/*
 * Copies every row that the sheet's row iterator yields, header rows included, into a content
 * provider, one insert per row through the App instance's ContentResolver at the caller's URI.
 * Each of the three methods reads a fixed number of leading columns by index, forces those cells
 * to string type, and puts their text under fixed keys in a fresh ContentValues. The methods share
 * no state and need no call order.
 */
package com.elsazo.database;

import android.content.ContentValues;
import android.net.Uri;

import com.elsazo.App;

import java.util.Iterator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class Excel2SQLiteHelper {

	/**
	 * Reads columns 0 to 4 into five keys; with no catch here, an exception on any row stops the
	 * loop and leaves earlier rows inserted.
	 */
	public static void insertNaalaSheelExcelToSqlite(Uri uri,Sheet datatypeSheet) {
		  Iterator<Row> iterator = datatypeSheet.rowIterator();
		  
		  while (iterator.hasNext()) {

		    Row currentRow = iterator.next();
		    ContentValues values = new ContentValues();
		    
		    // CREATE_NULL_AS_BLANK gives a blank cell where the row has none, so a missing column
		    // reads as empty text rather than a null cell. Setting string type first is needed
		    // because getStringCellValue throws on numeric cells.
		    Cell cell = currentRow.getCell(0, Row.CREATE_NULL_AS_BLANK);
		    cell.setCellType(Cell.CELL_TYPE_STRING);
		    
		    Cell cell1 = currentRow.getCell(1, Row.CREATE_NULL_AS_BLANK);
		    cell1.setCellType(Cell.CELL_TYPE_STRING);
		    
		    Cell cell2 = currentRow.getCell(2, Row.CREATE_NULL_AS_BLANK);
		    cell2.setCellType(Cell.CELL_TYPE_STRING);
		    
		    Cell cell3 = currentRow.getCell(3, Row.CREATE_NULL_AS_BLANK);
		    cell3.setCellType(Cell.CELL_TYPE_STRING);
		    
		    Cell cell4 = currentRow.getCell(4, Row.CREATE_NULL_AS_BLANK);
		    cell4.setCellType(Cell.CELL_TYPE_STRING);
		    		    
		    values.put("nala_talacha_utaar", currentRow.getCell(0, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    values.put("nalyachi_kholi", currentRow.getCell(1, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    values.put("nala_kathavar_matichi_upalabdhta", currentRow.getCell(2, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    values.put("nalyachya_aaspas_dagad", currentRow.getCell(3, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    values.put("nala_upachar_options", currentRow.getCell(4, Row.CREATE_NULL_AS_BLANK).getStringCellValue());

		    // A separate insert call per row, so the number of inserts equals the number of rows
		    // iterated.
		    App.getInstance().getContentResolver().insert(uri, values);
		  }
	}
	
	/**
	 * Same pattern with four columns, 0 to 3, but each row is wrapped in its own try.
	 */
	public static void insertPadikSheelExcelToSqlite(Uri uri,Sheet datatypeSheet) {
		  Iterator<Row> iterator = datatypeSheet.rowIterator();
		  
		  while (iterator.hasNext()) {

		    Row currentRow = iterator.next();
		    try{
		    	ContentValues values = new ContentValues();
		    	Cell cell = currentRow.getCell(0, Row.CREATE_NULL_AS_BLANK);
		    	cell.setCellType(Cell.CELL_TYPE_STRING);
		    	Cell cell1 = currentRow.getCell(1, Row.CREATE_NULL_AS_BLANK);
		    	cell1.setCellType(Cell.CELL_TYPE_STRING);
		    	Cell cell2 = currentRow.getCell(2, Row.CREATE_NULL_AS_BLANK);
		    	cell2.setCellType(Cell.CELL_TYPE_STRING);    
		    	Cell cell3 = currentRow.getCell(3, Row.CREATE_NULL_AS_BLANK);
		    	cell3.setCellType(Cell.CELL_TYPE_STRING);    		    
		    	values.put("padit_kshetra_jamin_utaar", currentRow.getCell(0, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    	values.put("padit_kshetra_mati_kholi", currentRow.getCell(1, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    	values.put("padit_kshetra_dagad_upalabdhta", currentRow.getCell(2, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    	values.put("padit_kshetra_upachar_options", currentRow.getCell(3, Row.CREATE_NULL_AS_BLANK).getStringCellValue());

		    App.getInstance().getContentResolver().insert(uri, values);
		    }catch(Exception e){
		    	e.printStackTrace();
		    }
		  }
	}
	
	/**
	 * Four columns, 0 to 3, with no catch, so a failing row ends the import with the earlier rows
	 * already inserted.
	 */
	public static void insertVahitiSheelExcelToSqlite(Uri uri,Sheet datatypeSheet) {
		  Iterator<Row> iterator = datatypeSheet.rowIterator();
		  
		  while (iterator.hasNext()) {

		    Row currentRow = iterator.next();
		    ContentValues values = new ContentValues();

		    Cell cell = currentRow.getCell(0, Row.CREATE_NULL_AS_BLANK);
		    cell.setCellType(Cell.CELL_TYPE_STRING);
		    Cell cell1 = currentRow.getCell(1, Row.CREATE_NULL_AS_BLANK);
		    cell1.setCellType(Cell.CELL_TYPE_STRING);
		    Cell cell2 = currentRow.getCell(2, Row.CREATE_NULL_AS_BLANK);
		    cell2.setCellType(Cell.CELL_TYPE_STRING);  
		    Cell cell3 = currentRow.getCell(3, Row.CREATE_NULL_AS_BLANK);
		    cell3.setCellType(Cell.CELL_TYPE_STRING);  

		    values.put("vahiti_kshetra_jamin_utaar", currentRow.getCell(0, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    values.put("vahiti_kshetra_maticha_prakar", currentRow.getCell(1, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    values.put("vahiti_kshetra_sarasari_parjanya", currentRow.getCell(2, Row.CREATE_NULL_AS_BLANK).getStringCellValue());
		    values.put("vahiti_kshetra_upachar_options", currentRow.getCell(3, Row.CREATE_NULL_AS_BLANK).getStringCellValue());

		    App.getInstance().getContentResolver().insert(uri, values);
		  }
	}
	
}
