/* Stand-in for ASCIIMathML.js (the formula library is not bundled with this app): formulas in a paper stay as plain text. */
