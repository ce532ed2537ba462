{"locations": [
  {"name": "London, United Kingdom", "code": "44418", "unit": "C"},
  {"name": "New York, United States", "code": "2459115", "unit": "F"},
  {"name": "Paris, France", "code": "615702", "unit": "C"}
]}
