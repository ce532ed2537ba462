{"locations": [
  {"name": "London, United Kingdom", "code": "44418", "unit": "C"},
  {"name": "New York, United States", "code": "2459115", "unit": "F"},
  {"name": "Paris, France", "code": "615702", "unit": "C"},
  {"name": "Bergen, Norway", "code": "857105", "unit": "C"},
  {"name": "Berlin, Germany", "code": "638242", "unit": "C"},
  {"name": "Reykjavik, Iceland", "code": "980389", "unit": "C"},
  {"name": "Newcastle, United Kingdom", "code": "30079", "unit": "C"},
  {"name": "New Delhi, India", "code": "28743736", "unit": "C"},
  {"name": "Tokyo, Japan", "code": "1118370", "unit": "C"},
  {"name": "Sydney, Australia", "code": "1105779", "unit": "C"}
]}
