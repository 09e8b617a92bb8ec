package app.input;

import towing.PlateInputFilter;

/**
 * Plate input filter for the accident inquiry's plate fields: the towing page's plate filter
 * (upper-case letters, digits and hyphens).
 */
public class CarPlateFilter extends PlateInputFilter {
}
