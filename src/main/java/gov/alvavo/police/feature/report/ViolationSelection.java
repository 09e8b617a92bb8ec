/*
 * Holds the current violation list for a report. setViolations stores the items and their names as
 * choices, and reset clears everything; both run the onChange callback. applyKeyword looks up a
 * value by key and stores it in searchResult without notifying.
 */
package gov.alvavo.police.feature.report;

import app.api.AreaQueryTask;

import java.util.List;

class ViolationSelection
{
	private final Runnable onChange;
	
	public String label = null;
	private String[] choices;
	private List<AreaQueryTask.AreaItem> violations;
	public String searchResult = null;

	ViolationSelection(Runnable onChange)
	{
		this.onChange = onChange;
	}
	
	boolean hasChoices()
	{
		return choices != null;
	}
	
	public void reset()
	{
		label = null;
		violations = null;
		choices = null;
		searchResult = null;
		
		onChange.run();
	}
	
	public String[] getChoices()
	{
		return choices;
	}
	
	public void setViolations(String label, List<AreaQueryTask.AreaItem> violations)
	{
		this.label = label;
		this.violations = violations;
		this.choices = AreaQueryTask.toNames(violations);
		
		onChange.run();
	}

	public void applyKeyword(String key)
	{
		searchResult = AreaQueryTask.findValue(violations, key);
	}

}
